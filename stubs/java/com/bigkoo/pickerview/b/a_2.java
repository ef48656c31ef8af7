package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.d.e;

/**
 * Stand-in for PickerView's OptionsPickerBuilder under its obfuscated name
 * com.bigkoo.pickerview.b.a_2 (Android-PickerView, served by no registry). Letters as the app's
 * calls imply them (its colour resources and the time builder's commented chain): a(int) submit
 * colour, b(int) cancel colour, k(int) title bar background, l(int) colour of the chosen row,
 * j(int) wheel text size (sp), b(boolean) cyclic wheels, a(OnClickListener) cancel listener,
 * a() builds the com.bigkoo.pickerview.f.b_2 picker.
 */
public class a_2 {

    private final Context context;
    private final e listener;
    private final PickerOptions options = new PickerOptions();

    public a_2(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    public a_2 a(int color) {
        options.colorSubmit = color;
        return this;
    }

    public a_2 b(int color) {
        options.colorCancel = color;
        return this;
    }

    public a_2 k(int color) {
        options.colorTitleBackground = color;
        return this;
    }

    public a_2 l(int color) {
        options.colorTextCenter = color;
        return this;
    }

    public a_2 j(int sp) {
        options.textSizeContent = sp;
        return this;
    }

    public a_2 b(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public a_2 a(View.OnClickListener cancelListener) {
        options.cancelListener = cancelListener;
        return this;
    }

    public com.bigkoo.pickerview.f.b_2 a() {
        return new com.bigkoo.pickerview.f.b_2(context, options, listener);
    }
}
