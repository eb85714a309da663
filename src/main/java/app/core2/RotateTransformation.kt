package app.core2

import android.graphics.Bitmap
import android.graphics.Matrix
import java.security.MessageDigest

// The rotation is fixed at 90 degrees.
class RotateTransformation(rotateRotationAngle: Float) : com.bumptech.glide.load.resource.bitmap.BitmapTransformation()  {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        // This digest identifies the output. It must stay in step with the 90 degree angle in c,
        // so change both together.
        messageDigest.update("rotate90.0".toByteArray())
    }

    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
                   toTransform: Bitmap,
                   outWidth: Int, outHeight: Int): Bitmap {

        val matrix = Matrix()

        // The constructor's angle is not used; the rotation is always 90.
        matrix.postRotate(90.0f)

        // Width and height swap, e.g. 100x50 becomes 50x100. outWidth and outHeight are not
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
