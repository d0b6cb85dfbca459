// Stand-in for ActionSheet (com.baoyz.actionsheet): createBuilder(ctx, fragmentManager) gives a
// Builder (setCancelButtonTitle, setOtherButtonTitles, setCancelableOnTouchOutside, setListener,
// show); the ActionSheetListener hears onOtherButtonClick(sheet, index) and onDismiss(sheet, isCancel).
// A bottom sheet of buttons over a dimmed screen, shown as a fragment over the activity's content.
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionSheet extends Fragment {
    private FragmentManager manager;
    private String cancelTitle = "Cancel";
    private String[] titles = new String[0];
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    private boolean dismissed = true;

    public interface ActionSheetListener {
        void onOtherButtonClick(ActionSheet actionSheet, int index);

        void onDismiss(ActionSheet actionSheet, boolean isCancel);
    }

    /**
     * This stub ignores the context and creates the fragment with new, whereas the library's
     * builder keeps the context and builds the sheet from it.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    public static class Builder {
        private final ActionSheet sheet = new ActionSheet();

        Builder(FragmentManager manager) {
            sheet.manager = manager;
        }

        public Builder setCancelButtonTitle(String cancelTitle) {
            sheet.cancelTitle = cancelTitle;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            sheet.titles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            sheet.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            sheet.show();
            return sheet;
        }
    }

    public void show() {
        if (!dismissed || isAdded()) return;
        dismissed = false;
        manager.beginTransaction().add(android.R.id.content, this, "actionSheet").commitAllowingStateLoss();
    }

    public void dismiss(boolean isCancel) {
        if (dismissed) return;
        dismissed = true;
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
        if (listener != null) listener.onDismiss(this, isCancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x88000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) dismiss(true);
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            panel.addView(button(context, titles[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss(false);
                    if (listener != null) listener.onOtherButtonClick(ActionSheet.this, index);
                }
            }));
        }
        panel.addView(button(context, cancelTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        }));
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private static Button button(Context context, String text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setBackgroundColor(Color.WHITE);
        button.setOnClickListener(onClick);
        return button;
    }
}
