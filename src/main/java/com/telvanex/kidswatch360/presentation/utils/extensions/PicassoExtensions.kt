package com.telvanex.kidswatch360.presentation.utils.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.utils.CircleTransformWithBorder

// Picasso rejects an empty path; a null one shows the placeholder.
fun String.loadImageWithPicasso(@DrawableRes placeholder: Int, imageView: ImageView) {
    Picasso.get().load(ifEmpty { null }).placeholder(placeholder).error(placeholder).into(imageView)
}

fun String.loadImageWithBorder(@DrawableRes placeholder: Int, imageView: ImageView) {
    Picasso.get().load(ifEmpty { null }).placeholder(placeholder).error(placeholder)
        .transform(CircleTransformWithBorder()).into(imageView)
}

// The file keeps its path when the picture changes, so it is never taken from the memory cache.
fun ImageView.loadFromSaveFile(path: String, @DrawableRes placeholder: Int) {
    Picasso.get().load(path).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(placeholder).error(placeholder).into(this)
}

fun Device.loadMarkerWithPicasso(target: Target) {
    Picasso.get().load(iconUrl.ifEmpty { null }).error(setPlaceholder()).into(target)
}

fun String.loadReceiverPhotoWithPicasso(target: Target) {
    Picasso.get().load(ifEmpty { null }).into(target)
}

fun String.loadSafetyZoneMarkerWithPicasso(@DrawableRes placeholder: Int, target: Target) {
    Picasso.get().load(ifEmpty { null }).error(placeholder).into(target)
}

fun Device.setPlaceholder(): Int = setPlaceholder(deviceType, module?.mode ?: "")

// Device types: "600"/"601" kid watch, "606" X4, "604" multi-mode, whose mode is "1" cycle,
// "2" asset, "3" kid, "4" pet.
fun setPlaceholder(deviceType: String, mode: String): Int = when {
    deviceType == "606" -> R.drawable.img_ph_x4
    deviceType != "604" -> R.drawable.img_ph_kid
    mode == "1" -> R.drawable.img_ph_cycle
    mode == "2" -> R.drawable.img_ph_asset
    mode == "4" -> R.drawable.img_ph_pet
    else -> R.drawable.img_ph_kid
}
