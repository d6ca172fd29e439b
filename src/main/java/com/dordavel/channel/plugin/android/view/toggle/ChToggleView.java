/*
 * A switch that sends each check change to one value listener, with a flag saying whether the
 * change came from the user, and keeps its label in step with the current language. Construction
 * reads a text key and themed text and track colors from XML attributes. It then installs one
 * internal checked-change listener on the superclass, which forwards changes to the stored
 * listener. Attaching to a window binds to language updates and rebuilds the label from the key,
 * and detaching unbinds. All themed lookups are passed to a shared delegate.
 */
package com.dordavel.channel.plugin.android.view.toggle;

import themed.ChannelThemedViewDelegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.errorprone.annotations.DoNotCall;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.resource.ResourceId;
import io.channel.plugin.android.view.base.ChannelThemedView;

public final class ChToggleView extends SwitchCompat implements ChannelThemedView {
    /**
     * Only one receiver exists: both public setters overwrite this field, so only the last
     * listener set is notified.
     */
    @Nullable private OnCheckedValueChangedListener listener;
    /**
     * Read from ch_toggle_textKey and turned into text for the language on each language update
     * while attached; null clears the text.
     */
    @Nullable private String textKey;
    /**
     * Set only between attach and detach, so the language binding is released when the view leaves
     * its window.
     */
    @Nullable private Binder binder;
    // false only while setChecked(boolean, boolean) applies a programmatic change
    private boolean isInUserAction = true;

    public ChToggleView(Context context) {
        super(context);
        init(null);
    }

    public ChToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Initializer
    private void init(@Nullable AttributeSet attrs) {
        // Code-only construction skips the key, the colors and the edit-mode text, but the
        // forwarding listener below is still installed.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.ChToggleView
            );
            // The finally block recycles the TypedArray even if reading the key throws.
            try {
                textKey = a.getString(R.styleable.ChToggleView_ch_toggle_textKey);
            } finally {
                a.recycle();
            }

            ColorStateList textColors = getThemedStateColorList(
                    this, attrs, android.R.attr.textColor
            );
            // On null the current text colors are left unchanged.
            if (textColors != null) {
                setTextColor(textColors);
            }

            ColorStateList trackTint = getThemedStateColorList(
                    this, attrs, androidx.appcompat.R.attr.trackTint
            );
            if (trackTint != null) {
                setTrackTintList(trackTint);
            }

            // In layout preview the on/off labels are cleared.
            if (isInEditMode()) {
                setTextOn("");
                setTextOff("");
            }
        }

        // Forward check changes to the value listener along with the user-action flag
        super.setOnCheckedChangeListener((button, checked) -> {
            // Copied to a local so the null check and the call use the same listener.
            OnCheckedValueChangedListener listener = this.listener;
            if (listener != null) {
                listener.onCheckValueChanged(this, checked, isInUserAction);
            }
        });
    }

    /**
     * The plain listener is wrapped into a value listener that drops the user-action flag. It is
     * stored in the field, not given to the superclass, so the forwarding listener from init stays
     * in place. Null clears whichever listener was stored.
     */
    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        if (listener == null) {
            this.listener = null;
        } else {
            this.listener = (view, checked, userAction) -> {
                listener.onCheckedChanged(view, checked);
            };
        }
    }

    public void setOnCheckedValueChangedListener(@Nullable OnCheckedValueChangedListener listener) {
        this.listener = listener;
    }

    private void setTextKey(Language language, @Nullable String key) {
        if (key != null) {
            setText(ResUtils.getString(getContext(), language, key));
        } else {
            setText(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // Binds again on each attach; the callback reads textKey when it runs.
            binder = SettingsSelector.bindLanguage(language -> setTextKey(language, textKey));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cleared after unbinding, so a second detach does not unbind twice.
        Binder binder = this.binder;
        if (binder != null) {
            binder.unbind();
            this.binder = null;
        }
    }

    /**
     * The flag is set around setChecked because CompoundButton calls the forwarding listener
     * synchronously during the change. For example, setChecked(true, false) on an unchecked toggle
     * reports (true, false). The flag is then reset to true, and if the state does not change no
     * listener fires.
     */
    public void setChecked(boolean isChecked, boolean isInUserAction) {
        this.isInUserAction = isInUserAction;
        this.setChecked(isChecked);
        this.isInUserAction = true;
    }

    /**
     * The ColorSpec goes through the themed lookup to become a color int.
     */
    public void setTextColor(ColorSpec color) {
        super.setTextColor(getThemedColor(this, color));
    }

    public void setBackgroundColor(ColorSpec spec) {
        super.setBackgroundColor(getThemedColor(this, spec));
    }

    @Override
    @Deprecated
    @DoNotCall
    public void setBackgroundColor(int color) {
        // Passes the raw int straight through, with no theme lookup.
        super.setBackgroundColor(color);
    }

    @Override
    @Deprecated
    @DoNotCall
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    @Override
    public int getThemedColor(View view, ColorSpec spec) {
        // Each themed lookup passes this view as the theme source along with the target view.
        return ChannelThemedViewDelegate.getThemedColor(this, view, spec);
    }

    @Override
    public ColorSpec.Argb getThemedColor(View view, AttributeSet attrs, int[] styleable, int index, ColorSpec spec) {
        return ChannelThemedViewDelegate.getThemedArgbColor(this, view, attrs, styleable, index, spec);
    }

    @Override
    public ColorSpec.Semantic getThemedColor(View view, AttributeSet attrs, int attr) {
        return ChannelThemedViewDelegate.getThemedSemanticColor(this, view, attrs, attr);
    }

    @Override
    public Drawable getThemedDrawable(View view, int resId) {
        return ChannelThemedViewDelegate.getThemedDrawable(this, view, resId);
    }

    @Override
    public ResourceId getThemedResourceIdFrom(View view, AttributeSet attrs, int attr) {
        return ChannelThemedViewDelegate.getThemedResourceIdFrom(this, view, attrs, attr);
    }

    @Override
    public ColorStateList getThemedStateColorList(View view, int resId) {
        return ChannelThemedViewDelegate.getThemedStateColorList(this, view, resId);
    }

    @Override
    public ColorStateList getThemedStateColorList(View view, AttributeSet attrs, int attr) {
        return ChannelThemedViewDelegate.getThemedStateColorListFrom(this, view, attrs, attr);
    }

    @Override
    public void overrideBackground(View view, AttributeSet attrs) {
        ChannelThemedViewDelegate.overrideBackground(this, view, attrs);
    }

    /**
     * isInUserAction is true for every change except one made through setChecked(isChecked,
     * false), including plain setChecked calls from code.
     */
    public interface OnCheckedValueChangedListener {
        void onCheckValueChanged(
                ChToggleView chToggleView, boolean isChecked, boolean isInUserAction);
    }
}
