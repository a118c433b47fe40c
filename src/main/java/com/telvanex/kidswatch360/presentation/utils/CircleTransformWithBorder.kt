/*
 * Crops an image that Picasso loads to a centered square and draws it as a circle inside a thin
 * white ring. The crop is painted through a BitmapShader onto a new bitmap on top of a slightly
 * larger white disc.
 */
package com.telvanex.kidswatch360.presentation.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import com.telvanex.kidswatch360.presentation.utils.extensions.getPx

class CircleTransformWithBorder : Transformation {
    private val BORDER_COLOR = Color.WHITE
    private val BORDER_RADIUS = getPx(1)!!
    override fun transform(source: Bitmap): Bitmap {
        val min = Math.min(source.width, source.height)
        // The offsets center the crop on the longer side. A 200x100 source gives min 100, x 50 and
        // y 0.
        val x = (source.width - min) / 2
        val y = (source.height - min) / 2
        val squared = Bitmap.createBitmap(source, x, y, min, min)
        // createBitmap can return the source itself when the crop covers all of it. Recycling it
        // then would destroy the bitmap that the shader still needs.
        if (squared != source) {
            source.recycle()
        }
        val bitmap = Bitmap.createBitmap(min, min, squared.config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        val r = min / 2f
        val paintBitmap = Paint()
        paintBitmap.color = BORDER_COLOR
        paintBitmap.isAntiAlias = true
        // The white disc fills radius r. The image disc drawn next is BORDER_RADIUS smaller, so
        // only a ring of that width stays white.
        canvas.drawCircle(r, r, r, paintBitmap)
        canvas.drawCircle(r, r, r - BORDER_RADIUS, paint)
        squared.recycle()
        return bitmap
    }

    override fun key(): String {
        // Picasso adds this key to the cache key of the transformed image.
        return "circle"
    }
}
