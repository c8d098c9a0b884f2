/*
 * Binds SplitBillsFormActivity's views and click handlers: after the base binding, it finds the
 * list, the amount label and the remarks field. It then makes one view finish the activity and
 * another validate the split before calling submitSplit. Validation reads target.splitItems, which
 * the adapter keeps in step with the row fields, and stops at the first failing check with a
 * toast. Both modes check for blank fields, a zero mobile value, the user's own number in another
 * row, and numbers repeated across rows. The custom mode also requires every amount to be a
 * positive number and the amounts to add up exactly to the total.
 */
package com.jalretix.chharo.ui.SplitBills;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.AppDialogs;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.SessionStore;

public class SplitBillsFormActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public SplitBillsFormActivity_ViewBinding(final SplitBillsFormActivity target, View source) {
        // The base class binds its own views first.
        super(target, source);
        target.rvList = Utils.findRequiredViewAsType(source, 2131231205, "field 'rvList'", RecyclerView.class);
        target.txvAmount = Utils.findRequiredViewAsType(source, 2131231347, "field 'txvAmount'", TextView.class);
        target.edtRemarks = Utils.findRequiredViewAsType(source, 2131230971, "field 'edtRemarks'", NoMenuEditText.class);
        View view;
        // The layout has to contain this id, because setOnClickListener is called on the result
        // straight away.
        view = Utils.findOptionalViewAsType(source, 2131231022, "method 'onViewClicked'", View.class);
        // The debouncing listener ignores a second click that arrives while one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This view only closes the screen.
                target.finish();
            }
        });
        view = Utils.findOptionalViewAsType(source, 2131230841, "method 'onViewClicked'", View.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Acts only when the clicked view is btnSubmit, and hides the keyboard before any
                // check runs.
                if (p0.getId() == R.id.btnSubmit) {
                    AppDialogs.hideKeyboard(target);
                    // Equal mode checks only the mobiles and remarks, because the amounts were
                    // computed in onCreate.
                    if (target.splitMode.equals(StringDecryptor.decrypt(119808234776642235L))) {
                        for (int i = 0; i < target.splitItems.size(); i++) {
                            // Every row, including row 0, needs a non-blank mobile.
                            if (target.splitItems.get(i).mobile.trim().isEmpty()) {
                                Toast.makeText(target, target.getResources().getString(R.string.fill_details), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (MiscHelpers.isTextBlank(target.edtRemarks)) {
                            Toast.makeText(target, target.getResources().getString(R.string.fill_details), Toast.LENGTH_SHORT).show();
                            return;
                        }
                            for (int i = 1; i < target.splitItems.size(); i++)
                            {
                                // From row 1 on, each mobile is parsed as a number, so a value
                                // such as "000" parses to 0 and is rejected.
                                Double mobile = Double.valueOf(target.splitItems.get(i).mobile.trim());
                                if(mobile == 0)
                                {
                                    Toast.makeText(target, target.getString(R.string.splitmobilezeroerr), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            for (int i = 1; i < target.splitItems.size(); i++)
                            {
                                // No other row may repeat the user's own number, compared after
                                // trimming.
                                if (target.splitItems.get(i).mobile.trim().equals(SessionStore.getMobileNumber(target)))
                                {
                                    Toast.makeText(target, SessionStore.getDuplicateError(target), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Pairwise check: each row from 1 is compared with every later row.
                            // With rows 1 to 3 the pairs are (1,2), (1,3) and (2,3), and the outer
                            // loop stops one early because the last row has no later partner.
                            for (int i = 1; i < target.splitItems.size() - 1; i++) {
                                String mobile = target.splitItems.get(i).mobile.trim();
                                for (int j = i + 1; j < target.splitItems.size(); j++) {
                                    if (mobile.equals(target.splitItems.get(j).mobile.trim())) {
                                        Toast.makeText(target, SessionStore.getDuplicateError(target), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            target.submitSplit();
                    } else {
                        // Custom mode requires both a mobile and an amount in every row, including
                        // row 0.
                        for (int i = 0; i < target.splitItems.size(); i++) {
                            if (target.splitItems.get(i).mobile.trim().isEmpty() || target.splitItems.get(i).amount.trim().isEmpty()) {
                                Toast.makeText(target, target.getResources().getString(R.string.fill_details), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (MiscHelpers.isTextBlank(target.edtRemarks)) {
                            Toast.makeText(target, target.getResources().getString(R.string.fill_details), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        for (int i = 1; i < target.splitItems.size(); i++)
                        {
                            Double mobile = Double.valueOf(target.splitItems.get(i).mobile.trim());
                            if(mobile == 0)
                            {
                                Toast.makeText(target, target.getString(R.string.splitmobilezeroerr), Toast.LENGTH_SHORT).show();
                                return; }
                        }
                        for (int i = 1; i < target.splitItems.size(); i++)
                        {
                            if (target.splitItems.get(i).mobile.trim().equals(SessionStore.getMobileNumber(target)))
                            {
                                Toast.makeText(target, SessionStore.getDuplicateError(target), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        for (int i = 1; i < target.splitItems.size() - 1; i++) {
                            String mobile = target.splitItems.get(i).mobile.trim();
                            for (int j = i + 1; j < target.splitItems.size(); j++) {
                                if (mobile.equals(target.splitItems.get(j).mobile.trim())) {
                                    Toast.makeText(target, SessionStore.getDuplicateError(target), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        // Every amount has to pass isPositiveNumber before any of them is parsed
                        // for the sum below.
                        for (int i = 0; i < target.splitItems.size(); i++) {
                            if (!AppDialogs.isPositiveNumber(target.splitItems.get(i).amount)) {
                                Toast.makeText(target, R.string.non_numeric_entry, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // compareTo ignores scale, so amounts of 50 and 50.00 match a total of
                        // 100.0.
                        BigDecimal total = BigDecimal.ZERO;
                        for (int i = 0; i < target.splitItems.size(); i++) {
                            total = total.add(BigDecimal.valueOf(Double.valueOf(target.splitItems.get(i).amount)));
                        }
                        // Amounts are summed as decimals, so for example 0.1 + 0.2 equals 0.3
                        // and that split is accepted.
                        if(total.compareTo(BigDecimal.valueOf(target.totalAmount)) == 0)
                        {
                            target.submitSplit();
                        } else {
                            // When the sum differs from the total, only the split_err toast is
                            // shown and nothing is sent.
                            Toast.makeText(target, target.getString(R.string.split_err), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
    }
}
