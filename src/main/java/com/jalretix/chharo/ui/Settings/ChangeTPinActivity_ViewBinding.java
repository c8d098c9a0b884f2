/*
 * Binds the three PIN fields of ChangeTPinActivity and handles the submit click. It runs the same
 * ordered checks as the MPin binding: no empty field, each value passes AppDialogs.isValidTpin,
 * new differs from current, and the confirmation matches. It shows a toast at the first failure.
 * When every check passes, it builds the request parameters itself, stores a new ApiTask on the
 * activity and starts it, so the response reaches ChangeTPinActivity.onResponse.
 */
package com.jalretix.chharo.ui.Settings;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeTPinActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public ChangeTPinActivity_ViewBinding(ChangeTPinActivity target, View source) {
    super(target, source);

    target.edtNewTpin = Utils.findRequiredViewAsType(source, R.id.edtNewTpin, "field 'edtNewTpin'", NoMenuEditText.class);
    target.edtConfirmNewTpin = Utils.findRequiredViewAsType(source, R.id.edtConfirmNewTpin, "field 'edtConfirmNewTpin'", NoMenuEditText.class);
    target.edtDefaultTpin = Utils.findRequiredViewAsType(source, R.id.edtDefaultTpin, "field 'edtDefaultTpin'", NoMenuEditText.class);
    View view;
    // ButterKnife's findRequiredView throws when the layout has no view with this id, so the
    // button must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    // The debouncing listener drops a click that follows immediately after another, which keeps a
    // double tap from starting two tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        if (clientView.getId() == R.id.btnSubmit) {
          AppDialogs.hideKeyboard(target);
          // All three fields must be non-empty before any format check runs. Otherwise a single
          // generic toast is shown.
          if (!MiscHelpers.isEmpty(target.edtDefaultTpin) && !MiscHelpers.isEmpty(target.edtNewTpin) && !MiscHelpers.isEmpty(target.edtConfirmNewTpin)) {
            if (!AppDialogs.isValidTpin(target.edtDefaultTpin.getText().toString().trim())) {
              Toast.makeText(target, 2131755250, Toast.LENGTH_SHORT).show();
            } else if (!AppDialogs.isValidTpin(target.edtNewTpin.getText().toString().trim())) {
              Toast.makeText(target, 2131755250, Toast.LENGTH_SHORT).show();
            } else if (!AppDialogs.isValidTpin(target.edtConfirmNewTpin.getText().toString().trim())) {
              Toast.makeText(target, 2131755250, Toast.LENGTH_SHORT).show();
            } else if (target.edtDefaultTpin.getText().toString()
                .equals(target.edtNewTpin.getText().toString())) {
              Toast.makeText(target, 2131755394, Toast.LENGTH_SHORT).show();
            } else if (!target.edtNewTpin.getText().toString()
                .equals(target.edtConfirmNewTpin.getText().toString())) {
              Toast.makeText(target, 2131755496, Toast.LENGTH_SHORT).show();
            } else {
              // Assigned just before the comparisons below read it, so the branch taken depends
              // only on these constants. If neither branch matches, the empty params are sent.
              target.pendingAction = StringDecryptor.decrypt(119813487521645243L);
              RequestParams params = new RequestParams();
              RequestBuilder builder = new RequestBuilder();
              if (target.pendingAction.equals(StringDecryptor.decrypt(119813440277004987L))) {
                params = builder.build(target.getResources().getString(2131755057), SessionStore.getSessionId(target), target);
                String last = StringDecryptor.decrypt(119813393032364731L);
                // Each call receives the current value of last, and its return replaces it. The
                // order default, new, confirm therefore decides what putTextValue receives.
                last = MiscHelpers.putTextAndGetKey(target.edtDefaultTpin, params, last, 119813341492757179L);
                last = MiscHelpers.putTextAndGetKey(target.edtNewTpin, params, last, 119813307133018811L);
                MiscHelpers.putTextValue(target.edtConfirmNewTpin, params, last);
              } else if (target.pendingAction.equals(StringDecryptor.decrypt(119813255593411259L))) {
                params = builder.build(target.getResources().getString(2131755014), SessionStore.getSessionId(target), target);
              }
              if (AppDialogs.isNetworkConnected(target)) {
                ApiTask apiTask = new ApiTask();
                // Stored on the activity before execute so that onResponse can dismiss this task's
                // progress dialog.
                target.apiTask = apiTask;
                apiTask.activity = target;
                apiTask.listener = target;
                apiTask.execute(RequestParams.encode(params));
              } else {
                AppDialogs.showInfoDialog(target.getResources().getString(2131755310), target);
              }
            }
          } else {
            Toast.makeText(target, target.getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
  }
}
