/*
 * Abstract data-binding holder for a navigation layout. Its constructor forwards the binding
 * component, root and local field count to ViewDataBinding, and keeps the root ConstraintLayout
 * and the navigate TextView as public fields for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNavigationBinding extends ViewDataBinding {

	/**
	 * It is assigned in the static block instead of at declaration, so it is not a compile-time
	 * constant and other classes read its value at run time.
	 */
	public static final int DEFAULT_VALUE;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView navigateTextView;

	static {
		DEFAULT_VALUE = 0;
	}

	public BaseNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView navigateButton
		, ConstraintLayout rootLayout
		, TextView navigateTextView
		, ImageView navigationImageView
		, TextView textView6
		) {
		super(_bindingComponent, _root, _localFieldCount);

		this.rootLayout = rootLayout;
		this.navigateTextView = navigateTextView;
	}
}
