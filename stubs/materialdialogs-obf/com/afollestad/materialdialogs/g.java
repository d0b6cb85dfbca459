// Stand-in for material-dialogs 0.9 MaterialDialog under its obfuscated name
// com.afollestad.materialdialogs.g, built by the served MaterialDialog 0.9.6.0:
// g(int) = setProgress, a(items) = setItems, j() = getInputEditText; nested a_2 = Builder,
// d = InputCallback, e = ListCallback, j = SingleButtonCallback.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public class g extends MaterialDialog {

    protected g(a_2 builder) {
        super(builder);
    }

    public void g(int progress) {
        setProgress(progress);
    }

    public void a(CharSequence... items) {
        setItems(items);
    }

    public EditText j() {
        return getInputEditText();
    }

    public interface d {
        void a(@NonNull g dialog, CharSequence input);
    }

    public interface e {
        void a(g dialog, View itemView, int position, CharSequence text);
    }

    public interface j {
        void onClick(@NonNull g dialog, @NonNull c_2 which);
    }

    public static class a_2 extends MaterialDialog.Builder {

        public a_2(@NonNull Context context) {
            super(context);
        }

        private static SingleButtonCallback button(final j callback) {
            return new SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    callback.onClick((g) dialog, c_2.valueOf(which.name()));
                }
            };
        }

        public a_2 a(CharSequence title) {
            title(title);
            return this;
        }

        public a_2 b(CharSequence content) {
            content(content);
            return this;
        }

        public a_2 b(f gravity) {
            contentGravity(GravityEnum.valueOf(gravity.name()));
            return this;
        }

        public a_2 a(CharSequence... items) {
            items(items);
            return this;
        }

        public a_2 a(final e callback) {
            itemsCallback(new ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    callback.a((g) dialog, itemView, position, text);
                }
            });
            return this;
        }

        public a_2 c(CharSequence text) {
            positiveText(text);
            return this;
        }

        public a_2 e(CharSequence text) {
            negativeText(text);
            return this;
        }

        public a_2 a(j callback) {
            onPositive(button(callback));
            return this;
        }

        public a_2 b(j callback) {
            onNegative(button(callback));
            return this;
        }

        public a_2 a(boolean indeterminate, int max) {
            progress(indeterminate, max);
            return this;
        }

        public a_2 a(boolean indeterminate, int max, boolean showMinMax) {
            progress(indeterminate, max, showMinMax);
            return this;
        }

        public a_2 d(boolean horizontal) {
            progressIndeterminateStyle(horizontal);
            return this;
        }

        public a_2 e(boolean cancelable) {
            cancelable(cancelable);
            return this;
        }

        public a_2 g(boolean autoDismiss) {
            autoDismiss(autoDismiss);
            return this;
        }

        public a_2 V(int inputType) {
            inputType(inputType);
            return this;
        }

        public a_2 a(int minLength, int maxLength) {
            inputRange(minLength, maxLength);
            return this;
        }

        public a_2 a(CharSequence hint, CharSequence prefill, boolean allowEmpty, final d callback) {
            input(hint, prefill, allowEmpty, new InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    callback.a((g) dialog, input);
                }
            });
            return this;
        }

        public g h() {
            return new g(this);
        }

        public g i() {
            g dialog = h();
            dialog.show();
            return dialog;
        }
    }
}
