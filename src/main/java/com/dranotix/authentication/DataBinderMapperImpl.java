/*
 * Maps the authentication module's layouts to their data-binding classes. A layout id together
 * with the root view's tag selects LoginBindingImpl or ResetPasswordBindingImpl, and getLayoutId
 * resolves the same tags back to layout ids. collectDependencies adds the base adapters mapper so
 * its mappings are consulted too.
 */
package com.dranotix.authentication;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.auth.databinding.LoginBindingImpl;
import app.auth.databinding.ResetPasswordBindingImpl;
import com.belongi.citycenter.R;

/**
 * Binding mapper of the authentication module, which the network module's mapper collects: the
 * log-in and reset-password screens of the authentication activity; the base adapters are handed
 * on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, the catch-all "_all"; any other id yields null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // Both the layout id and the view's tag must match; a view with any other tag gets no binding
    // from this mapper.
    if (layoutId == R.layout.fragment_login_auth && "layout/fragment_login_auth_0".equals(tag)) {
      return new LoginBindingImpl(component, view);
    }
    if (layoutId == R.layout.forget_password_auth_fragment && "layout/forget_password_auth_fragment_0".equals(tag)) {
      return new ResetPasswordBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding is offered here for a layout with several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_login_auth_0".equals(tag)) {
      return R.layout.fragment_login_auth;
    }
    if ("layout/forget_password_auth_fragment_0".equals(tag)) {
      return R.layout.forget_password_auth_fragment;
    }
    // 0 means the tag names none of this module's layouts.
    return 0;
  }
}
