/*
 * Declares the login contract. The presenter logs in and fetches the variety image, and the view
 * receives the variety flag, a bitmap, or a switch to main.
 */
package com.bellevik.logistics.mvp;

import android.content.Context;
import android.graphics.Bitmap;

import com.bellevik.logistics.base.IBaseView;

import java.util.Map;

public class LoginContract {
    public interface ILoginView extends IBaseView {

        void setIsVariety(boolean isVariety);

        void setBitmap(Bitmap bitmap);

        void toMain();
    }

    public interface ILoginPresenter  {
        void login(Context context, Map<String,String> params);

        void getVarietyImage(Context context);
    }
}
