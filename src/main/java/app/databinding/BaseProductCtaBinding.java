/*
 * Abstract data-binding base whose constructor only forwards the binding component, root view and
 * local field count to ViewDataBinding; it declares no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProductCtaBinding extends ViewDataBinding {

	public BaseProductCtaBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView imageViewProductCta
		, TextView textView7
		, TextView textView8
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
