/*
 * Wires TakeOutBalanceActivity's views for ButterKnife. bind looks up each annotated view by id in
 * the given source, casts it and stores it in the matching field. For the three views listed in
 * the activity's @OnClick, it also installs a click listener that calls the activity's single
 * onClick. unbind clears those same fields so the activity stops holding the views.
 */
package com.tordenex.app.ui.moudle.person;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordenex.app.R;

public class TakeOutBalanceActivity$$ViewBinder<T extends TakeOutBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // only names the field in that error. So every id here must exist in the layout the activity
    // set before binding.
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    target.tvTotalRed = finder.castView(finder.findRequiredView(source, R.id.tv_total_red, "field 'tvTotalRed'"), R.id.tv_total_red, "field 'tvTotalRed'");
    target.editConvertAmount = finder.castView(finder.findRequiredView(source, R.id.edit_convert_amount, "field 'editConvertAmount'"), R.id.edit_convert_amount, "field 'editConvertAmount'");
    view = finder.findRequiredView(source, R.id.btn_convert_total, "field 'btnConvertTotal' and method 'onClick'");
    target.btnConvertTotal = finder.castView(view, R.id.btn_convert_total, "field 'btnConvertTotal'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not call onClick twice. All three views share the
    // target's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onClick'");
    target.btnConvert = finder.castView(view, R.id.btn_convert, "field 'btnConvert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmout2 = finder.castView(finder.findRequiredView(source, R.id.tv_amout_2, "field 'tvAmout2'"), R.id.tv_amout_2, "field 'tvAmout2'");
    target.tvZfbAccount = finder.castView(finder.findRequiredView(source, R.id.tv_zfb_account, "field 'tvZfbAccount'"), R.id.tv_zfb_account, "field 'tvZfbAccount'");
    target.imgPayType = finder.castView(finder.findRequiredView(source, R.id.img_pay_type, "field 'imgPayType'"), R.id.img_pay_type, "field 'imgPayType'");
    target.tvPayTypeName = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'"), R.id.tv_pay_type_name, "field 'tvPayTypeName'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views
    // themselves.
    target.titleBar = null;
    target.tvTotalRed = null;
    target.editConvertAmount = null;
    target.btnConvertTotal = null;
    target.btnConvert = null;
    target.tvAmout2 = null;
    target.tvZfbAccount = null;
    target.imgPayType = null;
    target.tvPayTypeName = null;
    target.llZfb = null;
  }
}
