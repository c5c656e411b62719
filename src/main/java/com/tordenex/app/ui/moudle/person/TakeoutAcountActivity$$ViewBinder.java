/*
 * Wires TakeoutAcountActivity's views by id into its fields and sends clicks on fl_zfb_unbind and
 * btn_edit_zfb to its onClick through debounced listeners. unbind nulls the seven fields again.
 */
package com.tordenex.app.ui.moudle.person;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordenex.app.R;

public class TakeoutAcountActivity$$ViewBinder<T extends TakeoutAcountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    // Both clickable views route to one onClick, which opens the same bind dialog for either, so
    // first binding and editing share one path.
    view = finder.findRequiredView(source, R.id.fl_zfb_unbind, "field 'flZfbUnbind' and method 'onClick'");
    target.flZfbUnbind = finder.castView(view, R.id.fl_zfb_unbind, "field 'flZfbUnbind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icIcon = finder.castView(finder.findRequiredView(source, R.id.ic_icon, "field 'icIcon'"), R.id.ic_icon, "field 'icIcon'");
    target.tvZfbName = finder.castView(finder.findRequiredView(source, R.id.tv_zfb_name, "field 'tvZfbName'"), R.id.tv_zfb_name, "field 'tvZfbName'");
    view = finder.findRequiredView(source, R.id.btn_edit_zfb, "field 'btnEditZfb' and method 'onClick'");
    target.btnEditZfb = finder.castView(view, R.id.btn_edit_zfb, "field 'btnEditZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZfbAccount = finder.castView(finder.findRequiredView(source, R.id.tv_zfb_account, "field 'tvZfbAccount'"), R.id.tv_zfb_account, "field 'tvZfbAccount'");
    // fl_zfb_bind gets no listener, unlike fl_zfb_unbind, so tapping it does nothing by itself.
    target.flZfbBind = finder.castView(finder.findRequiredView(source, R.id.fl_zfb_bind, "field 'flZfbBind'"), R.id.fl_zfb_bind, "field 'flZfbBind'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.flZfbUnbind = null;
    target.icIcon = null;
    target.tvZfbName = null;
    target.btnEditZfb = null;
    target.tvZfbAccount = null;
    target.flZfbBind = null;
  }
}
