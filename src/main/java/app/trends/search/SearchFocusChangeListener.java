/*
 * Focus listener that shows or hides the search fragment's content according to whether the search
 * edit text has focus. It reads the focus from the edit text itself rather than from its
 * arguments, and skips the update unless the binding is a FragmentTrendsSearchBinding.
 */
package app.trends.search;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.databinding.FragmentTrendsSearchBinding;

import com.belongi.citycenter.R;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final TrendsSearchFragment fragment;

    public SearchFocusChangeListener(TrendsSearchFragment trendsSearchFragment) {
        this.fragment = trendsSearchFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        // Stays null when the root view or edit text is missing, and that null is then passed to
        // setContentVisible.
        Boolean isFocused = null;
        ViewDataBinding binding = this.fragment.getBinding();
        FragmentTrendsSearchBinding trendsSearchBinding = null;
        // instanceof also rejects a null binding, so no binding means no update.
        if (binding instanceof FragmentTrendsSearchBinding) {
            trendsSearchBinding = (FragmentTrendsSearchBinding) binding;
        }
        if (trendsSearchBinding != null) {
            View rootView = this.fragment.getView();
            if (rootView != null) {
                EditText editText = (EditText) rootView.findViewById(R.id.editTextSearch);
                if (editText != null) {
                    // Queries the edit text directly, so the result reflects it even if this
                    // listener is set on another view.
                    isFocused = editText.isFocused();
                }
            }
            trendsSearchBinding.setContentVisible(isFocused);
        }
    }
}
