// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView), written from the app's calls: a popup is a full-window
// layer added over the activity's window; it inflates getImplLayoutId() once (then onCreate()), animates its
// content in (then onShow()), dims what lies behind, and is dismissed by dismiss(), the back key or a tap outside
// its content (then onDismiss()). It ends with its activity: on the activity's ON_DESTROY it leaves the window and its
// lifecycle is destroyed. The options come from XPopup.Builder (popupInfo).
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int SHADOW_COLOR = 0x7F000000;
    private static final long ANIMATION_DURATION = 300L;

    public PopupInfo popupInfo;

    private View implView;
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private int oldSystemUiVisibility;
    private final Runnable afterDismiss = this::finishDismiss;
    private Runnable dismissAction;
    // Created on onCreate(), resumed while shown, back to created when dismissed (destroyed, then renewed, when
    // the popup is destroyed on dismiss); destroyed with its activity.
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    // While shown, the activity's back (a key no view of the popup took, or onBackPressed()) comes here first,
    // wherever the focus lies, as it does to the library's own window.
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackKey();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        Activity activity = findActivity(context);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroy();
            });
        }
    }

    /** Ends the popup with its activity: off the window at once, its lifecycle destroyed (its observers let go). */
    private void destroy() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        backCallback.remove();
        showing = false;
        dismissing = false;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content of getImplLayoutId() is inflated. */
    protected void onCreate() {
    }

    /** Called when the show animation has finished. */
    protected void onShow() {
    }

    /** Called when the popup has been removed from the window. */
    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        // In this stub this is the same view as getPopupImplView(); in XPopup it is the popup's
        // first child, the container that holds the impl layout.
        return implView;
    }

    /** The animation used when the Builder names none. */
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Places the inflated content view inside this layer. */
    protected void addInnerContent(View content) {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.gravity = android.view.Gravity.CENTER;
        addView(content, lp);
    }

    /** The view that carries the dimmed background. */
    protected View getShadowView() {
        return this;
    }

    public boolean isShow() {
        return showing && !dismissing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The activity the popup is shown over (from its context). */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                addInnerContent(implView);
            }
            created = true;
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        showing = true;
        dismissing = false;
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        if (popupInfo.isLightStatusBar) {
            oldSystemUiVisibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(oldSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setOnApplyWindowInsetsListener((v, insets) -> {
            int top = popupInfo.hasStatusBar ? insets.getSystemWindowInsetTop() : 0;
            setPadding(insets.getSystemWindowInsetLeft(), top, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestApplyInsets();
        requestFocus();
        if (activity instanceof ComponentActivity) ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        animateShadow(true);
        if (implView != null) {
            implView.setVisibility(View.INVISIBLE);
            post(() -> {
                implView.setVisibility(View.VISIBLE);
                animateContent(true, this::afterShow);
            });
        } else {
            post(this::afterShow);
        }
        return this;
    }

    private void afterShow() {
        if (!showing || dismissing) return;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (popupInfo.autoFocusEditText) {
            EditText editText = findFirstEditText(this);
            if (editText != null) KeyboardUtils.showSoftInput(editText);
        }
    }

    public void dismiss() {
        if (!showing || dismissing) return;
        dismissing = true;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        KeyboardUtils.hideSoftInput(this);
        animateShadow(false);
        if (implView != null) {
            animateContent(false, afterDismiss);
        } else {
            post(afterDismiss);
        }
    }

    /** Dismisses, then runs the action. */
    public void dismissWith(Runnable runnable) {
        this.dismissAction = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** Hides the soft keyboard when a field of the popup holds it open, else dismisses. */
    public void dismissOrHideSoftInput() {
        View focus = findFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus instanceof EditText && imm != null && imm.isActive(focus)) {
            KeyboardUtils.hideSoftInput(this);
        } else {
            dismiss();
        }
    }

    public void toggle() {
        if (isShow()) dismiss(); else show();
    }

    private void finishDismiss() {
        if (!showing) return;
        ViewGroup parent = (ViewGroup) getParent();
        if (popupInfo.isLightStatusBar && parent != null) {
            parent.setSystemUiVisibility(oldSystemUiVisibility);
        }
        if (parent != null) {
            parent.removeView(this);
            // The keys go back to the pop still showing on the window, as the library's window below takes them again.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View below = parent.getChildAt(i);
                if (below instanceof BasePopupView && ((BasePopupView) below).isShow()) {
                    below.requestFocus();
                    break;
                }
            }
        }
        backCallback.remove();
        showing = false;
        dismissing = false;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (dismissAction != null) {
            Runnable action = dismissAction;
            dismissAction = null;
            action.run();
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        if (popupInfo.isDestroyOnDismiss) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            lifecycleRegistry = new LifecycleRegistry(this);
            // The next show() builds the content again.
            removeAllViews();
            implView = null;
            created = false;
        }
    }

    private void animateShadow(boolean in) {
        View shadow = getShadowView();
        if (!popupInfo.hasShadowBg) {
            shadow.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(),
                in ? Color.TRANSPARENT : SHADOW_COLOR, in ? SHADOW_COLOR : Color.TRANSPARENT);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(a -> shadow.setBackgroundColor((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void animateContent(boolean in, Runnable end) {
        View v = implView;
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
        v.animate().cancel();
        int w = v.getWidth();
        int h = v.getHeight();
        switch (animation) {
            case ScaleAlphaFromCenter:
                if (in) {
                    v.setScaleX(0.85f);
                    v.setScaleY(0.85f);
                    v.setAlpha(0f);
                }
                v.animate().scaleX(in ? 1f : 0.85f).scaleY(in ? 1f : 0.85f).alpha(in ? 1f : 0f);
                break;
            case TranslateAlphaFromTop:
                if (in) {
                    v.setTranslationY(-h);
                    v.setAlpha(0f);
                }
                v.animate().translationY(in ? 0 : -h).alpha(in ? 1f : 0f);
                break;
            case TranslateFromBottom:
                if (in) v.setTranslationY(getHeight() - v.getTop());
                v.animate().translationY(in ? 0 : getHeight() - v.getTop());
                break;
            case TranslateFromLeft:
                if (in) v.setTranslationX(-(v.getLeft() + w));
                v.animate().translationX(in ? 0 : -(v.getLeft() + w));
                break;
            case TranslateFromRight:
                if (in) v.setTranslationX(getWidth() - v.getLeft());
                v.animate().translationX(in ? 0 : getWidth() - v.getLeft());
                break;
            case NoAnimation:
            default:
                v.animate().alpha(1f);
                break;
        }
        v.animate().setDuration(ANIMATION_DURATION).withEndAction(end).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showing && !dismissing) {
            if (!isInsideContent(event)) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
                if (popupInfo.dismissOnTouchOutside) dismiss();
            }
        }
        return true;
    }

    protected boolean isInsideContent(MotionEvent event) {
        if (implView == null) return false;
        Rect rect = new Rect();
        implView.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackKey() {
        boolean consumed = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
        if (!consumed && popupInfo.dismissOnBackPressed) dismiss();
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
