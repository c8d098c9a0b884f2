/*
 * Looks up in the given source view each view that StatementActivity declares and assigns it to
 * the matching activity field. The two date fields and the submit button also get click listeners,
 * and each one forwards to the single onViewClicked handler. The base binding runs first, so
 * inherited fields are bound before these ones.
 */
package com.jalretix.chharo.ui.Statement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StatementActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public StatementActivity_ViewBinding(final StatementActivity target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here at bind time.
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", NoMenuEditText.class);
    // The view is looked up once and then used twice: it is cast for the field and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.edtStartDate, "field 'edtStartDate' and method 'onViewClicked'");
    target.edtStartDate = Utils.castView(view, R.id.edtStartDate, "field 'edtStartDate'", NoMenuEditText.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtEndDate, "field 'edtEndDate' and method 'onViewClicked'");
    target.edtEndDate = Utils.castView(view, R.id.edtEndDate, "field 'edtEndDate'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // Submit uses the same handler, which tells the three views apart by id.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
