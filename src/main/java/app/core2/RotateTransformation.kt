package app.core2

import android.graphics.Bitmap
import android.graphics.Matrix
import java.security.MessageDigest

// The rotation uses the angle given to the constructor.
class RotateTransformation(private val rotateRotationAngle: Float) : com.bumptech.glide.load.resource.bitmap.BitmapTransformation()  {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        // This digest identifies the output. It includes the rotation angle.
        messageDigest.update(("rotate" + rotateRotationAngle).toByteArray())
    }

    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
                   toTransform: Bitmap,
                   outWidth: Int, outHeight: Int): Bitmap {

        val matrix = Matrix()

        // The rotation uses the constructor's angle.
        matrix.postRotate(rotateRotationAngle)

        // For 90 or 270, width and height swap, e.g. 100x50 becomes 50x100. outWidth and outHeight are not
        // applied.
        return Bitmap.createBitmap(
                toTransform,
                0,
                0,
                toTransform.width,
                toTransform.height,
                matrix,
                true)
    }

}
