/*
 * Abstract data-binding base for a layout that nests two other bindings, a stores section and an
 * empty state, alongside a bindable visibility flag. The constructor forwards the component, root
 * and field count to ViewDataBinding and keeps the two nested bindings, while subclasses supply
 * setVisible.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseShopOnlineBinding extends ViewDataBinding {

	@NonNull
	public final ToolbarTextBinding emptyState;

	/**
	 * A nullable Boolean, so null is a third state distinct from true and false.
	 */
	@Bindable
	public Boolean mVisible;

	@NonNull
	public final ImageOnlyBinding storesSection;

	public BaseShopOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Group group
		, View shopContentSection
		, FrameLayout shopOnlineContentContainer
		, ImageOnlyBinding storesSection
		, TabLayout storesTabLayout
		, ToolbarTextBinding emptyState
		, ViewPager storesViewPager
		) {
		super(_bindingComponent, _root, _localFieldCount);

		this.storesSection = storesSection;
		this.emptyState = emptyState;
	}

	/**
	 * Takes a nullable Boolean, so an implementation has to cope with null as well as true and
	 * false.
	 */
	public abstract void setVisible(@Nullable Boolean visible);
}
