package com.devs.readmoreoption;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Stands in for the ReadMoreOption library (com.devs:readmoreoption, not served): cuts a text view
 * to a number of lines (TYPE_LINE) or characters (TYPE_CHARACTER) and appends a "more" label that
 * shows the whole text, followed by a "less" label that cuts it again.
 */
public class ReadMoreOption {
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        textLengthType = builder.textLengthType;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.post(() -> collapse(textView, text));
    }

    private void collapse(TextView textView, CharSequence text) {
        int end;
        if (textLengthType == TYPE_CHARACTER) {
            end = textLength;
        } else if (textView.getLayout() != null && textView.getLayout().getLineCount() > textLength) {
            end = textView.getLayout().getLineEnd(textLength - 1) - moreLabel.length();
        } else {
            end = text.length();
        }
        if (end <= 0 || end >= text.length()) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(text, 0, end).append(moreLabel);
        cut.setSpan(label(moreLabelColor, () -> expand(textView, text)), end, cut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(cut);
    }

    private void expand(TextView textView, CharSequence text) {
        SpannableStringBuilder whole = new SpannableStringBuilder(text).append(lessLabel);
        whole.setSpan(label(lessLabelColor, () -> collapse(textView, text)), text.length(), whole.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(whole);
    }

    private ClickableSpan label(int color, Runnable action) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setUnderlineText(labelUnderLine);
                paint.setColor(color);
            }
        };
    }

    public static class Builder {
        private int textLength = 100;
        private int textLengthType = TYPE_CHARACTER;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderLine;

        public Builder(Context context) {
        }

        public Builder textLength(int length, int type) {
            textLength = length;
            textLengthType = type;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder moreLabelColor(int color) {
            moreLabelColor = color;
            return this;
        }

        public Builder lessLabelColor(int color) {
            lessLabelColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underLine) {
            labelUnderLine = underLine;
            return this;
        }

        /**
         * The flag is ignored here, while the ReadMoreOption library animates the expansion when
         * it is set.
         */
        public Builder expandAnimation(boolean animate) {
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
