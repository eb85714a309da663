/*
 * An ImageView that scales its drawable to cover the padded view area and uses two offsets in the
 * range 0 to 1 to choose which part of the overflowing image stays visible. The matrix is rebuilt
 * on every frame change through setFrame and on every setCropOffset call. The scale type is fixed
 * to MATRIX so that the computed image matrix is actually used.
 */
package com.landerel.maf.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView

class CropImageView: AppCompatImageView {

  /**
   * A value of 0.5 centres the crop, 0 shows the left or top edge, and 1 shows the right or bottom
   * edge. Assigning these fields directly skips both the range check and the matrix update.
   */
  var horizontalOffset = 0.5f
  var verticalOffset = 0.5f

  constructor(context: Context): this(context, null)


  @JvmOverloads
  constructor(context: Context, attr: AttributeSet?, @AttrRes defStyle: Int = 0) : super(context,
    attr, defStyle) {

    scaleType = ScaleType.MATRIX
  }

  fun updateImageMatrix() {

    val matrix = imageMatrix

    val viewWidth = width - paddingRight - paddingLeft
    val viewHeight = height - paddingTop - paddingBottom


    var drawableHeight = 0
    var drawableWidth = 0

    if(drawable != null){
      drawableWidth = drawable.intrinsicWidth
      drawableHeight = drawable.intrinsicHeight
    }

    var widthRatio = 0f
    var heightRatio = 0f


    // This compares aspect ratios by cross-multiplying instead of dividing. For a 200x100 drawable
    // in a 50x50 view, 200*50 > 100*50, so the scale is 50/100 = 0.5 and the width overflows.
    if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
      widthRatio = viewHeight.toFloat()
      heightRatio = drawableHeight.toFloat()
    } else {
      widthRatio = viewWidth.toFloat()
      heightRatio = drawableWidth.toFloat()
    }

    val scaleRatio = widthRatio / heightRatio

    // This is the view size in drawable pixels, which is the source window to show. Continuing the
    // example, it is 100x100, so cropLeftBound = (200 - 100) * 0.5 = 50.
    val scaledViewWidth = viewWidth / scaleRatio
    val scaledViewHeight = viewHeight / scaleRatio

    // Slide the cropped section according to the position of the horizontal and vertical offsets.
    val cropLeftBound = (drawableWidth - scaledViewWidth) * horizontalOffset
    val cropTopBound = (drawableHeight - scaledViewHeight) * verticalOffset

    // FILL does not distort the image because both rectangles share the view's aspect ratio.
    matrix.setRectToRect(
      RectF(cropLeftBound,
        cropTopBound,
        cropLeftBound + scaledViewWidth,
        cropTopBound + scaledViewHeight),
      RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
      Matrix.ScaleToFit.FILL)

    setImageMatrix(matrix)

  }

  override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    val changed = super.setFrame(left, top, right, bottom)
    // This runs after super.setFrame so that width and height already reflect the new bounds.
    updateImageMatrix()
    return changed
  }
  fun setCropOffset(horizontalOffsetPercentage: Float, verticalOffsetPercentage: Float) {

    when {
      // Both values must lie in [0, 1] inclusive. Any value out of range throws before any field
      // changes.
      horizontalOffsetPercentage < 0 || verticalOffsetPercentage < 0
      -> throw IllegalArgumentException("Offset values must be a float between 0.0 and 1.0")
      horizontalOffsetPercentage > 1 || verticalOffsetPercentage > 1
      -> throw IllegalArgumentException("Offset values must be a float between 0.0 and 1.0")
    }

    horizontalOffset = horizontalOffsetPercentage
    verticalOffset = verticalOffsetPercentage

    updateImageMatrix()
  }
}
