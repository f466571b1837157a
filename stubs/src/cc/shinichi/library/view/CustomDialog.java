// Stand-in for BigImageViewPager (not served): only the members the app calls.
package cc.shinichi.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class CustomDialog extends Dialog {

    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private View view;
        private boolean touchOutside = true;
        private float itemWidth;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTouchOutside(boolean touchOutside) {
            this.touchOutside = touchOutside;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setItemWidth(float itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public Builder setDialogGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(touchOutside);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            int width = itemWidth > 0
                    ? (int) (context.getResources().getDisplayMetrics().widthPixels * itemWidth)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
