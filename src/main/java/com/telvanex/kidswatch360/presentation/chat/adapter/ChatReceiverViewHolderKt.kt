/*
 * Shows the drawable named "emoji_" plus the emotion, as a text view's background or an image
 * view's image.
 */
@file:JvmName("ChatReceiverViewHolderKt")

package com.telvanex.kidswatch360.presentation.chat.adapter

import android.widget.ImageView
import android.widget.TextView

fun TextView.setEmotion(emotion: String) {
    // An unknown name resolves to 0, which removes the background.
    setBackgroundResource(context.resources.getIdentifier("emoji_".plus(emotion), "drawable", context.packageName))
}

fun ImageView.setEmotion(emotion: String) {
    setImageResource(context.resources.getIdentifier("emoji_".plus(emotion), "drawable", context.packageName))
}
