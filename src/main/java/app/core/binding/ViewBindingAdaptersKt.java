/*
 * Provides data-binding adapters and static helpers that turn model values into view state:
 * formatted prices, images loaded through Glide, highlighted or clickable text spans, visibility,
 * the enabled look and the editing state of fields. Data binding calls an annotated method when a
 * layout sets its attributes, and that method writes straight to the view; the unannotated helpers
 * are called from code. Both price setters share formatPrice, which fixes US separators. The
 * methods ending in $default read a bitmask to fill in omitted arguments, then either forward to
 * the full method or build a dialog model, put it in a new fragment's arguments and show that
 * fragment.
 */
package app.core.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.RawRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.belongi.citycenter.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.dialogs.DialogModel;

import app.tabs.CustomTypefaceSpan;
import app.tabs.ConfirmDialogModel;
import app.tabs.InfoDialogModel;
import app.text.span.link.ClickableLinkSpan;
import app.bottomsheet.DialogListener;
import app.dialog2.AlertDialogFragment;
import app.dialog2.ConfirmationDialogFragment;
import app.dialog2.GeneralDialogFragment;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Holds no fields, so every method works only on its arguments and the view's own state.
 */
public final class ViewBindingAdaptersKt {

    /**
     * A value of 0 leaves the current drawables alone; any other resource id replaces all four
     * compound drawables, so top, right and bottom are cleared and the left one is drawn at its
     * intrinsic size.
     */
    @BindingAdapter("setDrawableLeft")
    public static final void setDrawableLeft(TextView textView, int drawableLeft) {
        if (drawableLeft != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
        }
    }

    /**
     * Bound when any of the four attributes is set, so unset ones arrive as null or false. The
     * label wins only when the flag is true and the label is non-empty; otherwise a null price
     * leaves the text unchanged, and a set price goes through formatPrice into the currency_price
     * string with currency first and amount second, e.g. 1234.5 becomes 1,234.50.
     */
    @BindingAdapter(requireAll = false, value = {"currency", "price", "is_upon_request", "upon_request_label"})
    public static final void setPriceOrUponRequestText(TextView textView, String currency, Double price, boolean isUponRequest, String uponRequestLabel) {
        if (isUponRequest && uponRequestLabel != null && uponRequestLabel.length() != 0) {
            textView.setText(uponRequestLabel);
            return;
        }
        if (price == null) {
            return;
        }
        String formatPrice = ViewBindingAdaptersKt.formatPrice(price);
        String string = textView.getResources().getString(R.string.currency_price);
        String format = String.format(string, Arrays.copyOf(new Object[]{currency, formatPrice}, 2));
        textView.setText(format);
    }

    /**
     * Same formatting as setPriceOrUponRequestText without the label branch; a whole price such as
     * 1500.0 is shown as 1,500 with no decimals.
     */
    @BindingAdapter(requireAll = false, value = {"currency", "price"})
    public static final void setPriceText(TextView textView, String currency, Double price) {
        if (price == null) {
            return;
        }
        String formatPrice = ViewBindingAdaptersKt.formatPrice(price);
        String string = textView.getResources().getString(R.string.currency_price);
        String format = String.format(string, Arrays.copyOf(new Object[]{currency, formatPrice}, 2));
        textView.setText(format);
    }

    /**
     * requireAll means the adapter applies only when a layout sets both attributes. A null or
     * empty original falls back to the replacement, which is passed to Glide as it is.
     */
    @BindingAdapter(requireAll = true, value = {"originalImage", "replacementImage"})
    public static final void setImageUrlWithFallback(ImageView imageView, String originalImage, String replacementImage) {
        String imageUrl = originalImage == null || originalImage.length() == 0 ? replacementImage : originalImage;
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
    }

    /**
     * An empty fullText leaves the view's text as it was. In stock shows the text unchanged; out
     * of stock fills the sold-out string's single placeholder with it.
     */
    @BindingAdapter({"fullText", "isInStock"})
    public static final void setSoldOutText(MaterialTextView materialTextView, String fullText, boolean isInStock) {
        if (fullText.length() == 0) {
            return;
        }
        if (isInStock) {
            materialTextView.setText(fullText);
            return;
        }
        String string = materialTextView.getResources().getString(R.string.option_size_colour_sold_out_text);
        String format = String.format(string, Arrays.copyOf(new Object[]{fullText}, 1));
        materialTextView.setText(format);
    }

    /**
     * Circle-cropped load used by setImageUrlIfVisible.
     */
    public static final void loadImageBitmap(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).circleCrop().into(imageView);
    }

    /**
     * The hidden branch only sets GONE and starts no request, so the view keeps whatever drawable
     * it last had.
     */
    public static final void setImageUrlIfVisible(ImageView imageView, boolean isVisible, String imageUrl) {
        if (isVisible) {
            imageView.setVisibility(View.VISIBLE);
            ViewBindingAdaptersKt.loadImageBitmap(imageView, imageUrl);
            return;
        }
        imageView.setVisibility(View.GONE);
    }

    public static final void loadImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Null and -1 both mean no image, and then the current drawable is left in place rather than
     * cleared.
     */
    @BindingAdapter({"image_res"})
    public static final void setImageResource(ImageView imageView, Integer imageRes) {
        if (imageRes != null && imageRes.intValue() != -1) {
            imageView.setImageResource(imageRes.intValue());
        }
    }

    /**
     * Styles only the first match of textPart, found ignoring case, with the bundled bold font
     * and, when given, a color. For example fullText "Shop now" with textPart "NOW" gives start 5
     * and end 8, so "now" is restyled and keeps its own casing.
     */
    @BindingAdapter(requireAll = false, value = {"full_text", "text_part", "text_part_color"})
    public static final void setHighlightedText(TextView textView, String fullText, String textPart, @AttrRes Integer colorAttr) {
        if (textPart == null || textPart.length() == 0) {
            textView.setText(fullText);
            return;
        }
        int start = StringsKt.indexOf(fullText, textPart, 0, true);
        if (start < 0) {
            textView.setText(fullText);
            return;
        }
        int length = textPart.length() + start;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        // requireNonNull makes a font that fails to load throw here instead of yielding a span
        // with no typeface.
        Typeface font = ResourcesCompat.getFont(textView.getContext(), R.font.futura_bold);
        Objects.requireNonNull(font);
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the span is not styled.
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", font), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // colorAttr is a theme attribute, not a color; it is resolved against the current theme before
        // use.
        if (colorAttr != null) {
            int intValue = colorAttr.intValue();
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true a reference is followed to its final value, and
            // typedValue.data is then used directly as the ARGB color.
            textView.getContext().getTheme().resolveAttribute(intValue, typedValue, true);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(typedValue.data), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Any of the three attributes may be missing; an absent one reaches Glide as null.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl", "loadingPlaceHolder", "errorPlaceHolder"})
    public static final void setImageUrl(ImageView imageView, String imageUrl, Drawable loadingPlaceholder, Drawable errorPlaceholder) {
        Glide.with(imageView.getContext()).load(imageUrl).placeholder(loadingPlaceholder).error(errorPlaceholder).into(imageView);
    }

    /**
     * asGif makes Glide decode the raw resource as an animated GIF rather than a still drawable.
     */
    @BindingAdapter("imageGif")
    public static final void setGifImage(ImageView imageView, @RawRes int gifRes) {
        Glide.with(imageView.getContext()).asGif().load(gifRes).into(imageView);
    }

    /**
     * Same as setImageUrl, with circleCrop applied to the loaded image.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrlCircle", "loadingPlaceHolderCircle", "errorPlaceHolderCircle"})
    public static final void setCircleImageUrl(ImageView imageView, String imageUrl, Drawable loadingPlaceholder, Drawable errorPlaceholder) {
        Glide.with(imageView.getContext()).load(imageUrl).placeholder(loadingPlaceholder).error(errorPlaceholder).circleCrop().into(imageView);
    }

    @BindingAdapter(requireAll = false, value = {"join_to_string", "separator"})
    public static final void setJoinedText(TextView textView, List<?> list, String separator) {
        // A null list shows empty text. joinToString gets no prefix or postfix and limit -1, so
        // every element is written, e.g. ["S", "M"] with ", " gives "S, M"; the "..." marker never
        // appears.
        textView.setText(list == null ? "" : CollectionsKt.joinToString(list, separator, "", "", -1, "...", null));
    }

    /**
     * Whole numbers use #,###.## so no decimals show, e.g. 1500.0 gives 1,500; any fraction
     * switches to #,##0.00 with exactly two places, e.g. 1234.5 gives 1,234.50. Locale.US symbols
     * keep comma grouping and a dot decimal whatever the device locale.
     */
    public static final String formatPrice(double price) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        // The fraction is price minus its floor, so for -2.5 it is 0.5 and the two-place pattern
        // is chosen.
        DecimalFormat decimalFormat = Double.valueOf(price - Math.floor(price)).equals(Double.valueOf(0.0d)) ? new DecimalFormat("#,###.##") : new DecimalFormat("#,##0.00");
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format(price);
    }

    /**
     * Unlike formatPrice, always two decimals, so 1500.0 gives 1,500.00.
     */
    public static final String formatCurrencyAmount(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        return decimalFormat.format(amount);
    }

    /**
     * The no-argument DecimalFormat takes its pattern from the default locale, while the symbols
     * are then forced to Locale.US; with the separator not always shown, a whole number prints
     * without a trailing point.
     */
    public static final String formatPlainNumber(double number) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setDecimalSeparatorAlwaysShown(false);
        return decimalFormat.format(number);
    }

    /**
     * throttleFirst passes the first item and drops the rest within each 500 ms window, so a quick
     * double tap gets through once.
     */
    public static final <T> Observable<T> throttleClicks(Observable<T> observable) {
        return observable.throttleFirst(500L, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the decoded value of the url query parameter, or an empty string when it is absent,
     * so a query of url=abc%20d gives "abc d". Uri.getQueryParameter throws
     * UnsupportedOperationException for a non-hierarchical URI.
     */
    public static final String extractUrlParameter(String url) {
        String queryParameter = Uri.parse(url).getQueryParameter("url");
        return queryParameter == null ? "" : queryParameter;
    }

    /**
     * OR-ing sets only this bit, so calling it twice has the same effect as once.
     */
    @BindingAdapter("strike_through")
    public static final void setStrikeThrough(TextView textView, boolean strikeThrough) {
        if (strikeThrough) {
            // Clearing with ~STRIKE_THRU_TEXT_FLAG leaves the other paint flags untouched.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Each of these two adapters writes the visibility outright, so a view bound to both ends with
     * whichever runs last.
     */
    @BindingAdapter("invisible")
    public static final void setInvisible(View view, boolean isInvisible) {
        // INVISIBLE keeps the view's space.
        view.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter("visible")
    public static final void setVisible(View view, boolean isVisible) {
        // GONE also removes the view's space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Links in the markup become URL spans, but this adapter sets no movement method, so they are
     * not tappable through it.
     */
    @BindingAdapter({"html_text"})
    public static final void setHtmlText(TextView textView, String html) {
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Only the first char changes, and only when it is lowercase: "shoes" gives "Shoes" while
     * "1st" stays. titlecase follows the default locale and returns a String, so that part can be
     * longer than one char.
     */
    @BindingAdapter({"capitalizeFirstLetter"})
    public static final void setCapitalizedFirstLetter(TextView textView, String title) {
        if (title.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = title.charAt(0);
            String valueOf = Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
            sb.append(valueOf);
            String substring = title.substring(1);
            sb.append(substring);
            title = sb.toString();
        }
        textView.setText(title);
    }

    /**
     * Every call overwrites the text size, so a size set in the layout is replaced by 10 sp or 14
     * sp once bound.
     */
    @BindingAdapter({"textSize"})
    public static final void setTextSizeSmall(TextView textView, boolean isSmall) {
        if (isSmall) {
            // Both sizes are in SP, so they scale with the user's font setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        }
    }

    /**
     * Only the look and clickability change; setEnabled is not called, so the view keeps its
     * enabled state and focusability. setOnClickListener sets clickable back to true, so a
     * listener attached after this call undoes the disabled state.
     */
    @BindingAdapter({"enable_view"})
    public static final void setViewEnabled(View view, boolean isEnabled) {
        view.setAlpha(isEnabled ? 1.0f : 0.2f);
        view.setClickable(isEnabled);
    }

    /**
     * Same as setViewEnabled but dims to 0.4 instead of 0.2, and has no binding annotation, so it
     * is called from code.
     */
    public static final void setViewEnabledDimmed(View view, boolean isEnabled) {
        view.setAlpha(isEnabled ? 1.0f : 0.4f);
        view.setClickable(isEnabled);
    }

    @BindingAdapter({"isFullWidth"})
    public static final void setFullWidth(View view, Boolean isFullWidth) {
        // The view must already have layout params. Width 0 only fills the space when the parent
        // gives 0 a meaning, as a weight or constraint does; null or false gives WRAP_CONTENT.
        view.getLayoutParams().width = Boolean.TRUE.equals(isFullWidth) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changing width on the params object does not re-measure by itself; requestLayout
        // schedules a pass with the new width.
        view.requestLayout();
    }

    /**
     * Only the exact lowercase string "bold" gives bold; null and every other value give normal. A
     * null Typeface makes TextView use the default family, so a font set in XML is replaced.
     */
    @BindingAdapter({"typeFace"})
    public static final void setTypeFace(TextView textView, String typeFace) {
        if ("bold".equals(typeFace)) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * The placeholder drawable is loaded at once from the view's context, so a bad resource id
     * throws before Glide runs; the loaded image then fades in over 500 ms.
     */
    public static final void loadImageWithCrossFade(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(imageView.getContext().getDrawable(placeholderRes))
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(imageView);
    }

    // Makes every occurrence-start of each text clickable, optionally coloured and bold.
    public static final void setClickableTexts(TextView textView, ArrayList<String> texts, Integer color, boolean underline,
            boolean bold, Function1<? super String, Unit> onClick) {
        // The builder copies the current text together with its spans, so earlier styling is kept
        // and the new spans are added on top.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText());
        for (String text : texts) {
            String lowerFullText = textView.getText().toString().toLowerCase(Locale.ROOT);
            String lowerText = text.toLowerCase(Locale.ROOT);
            int start = lowerFullText.indexOf(lowerText);
            if (start < 0) {
                continue;
            }
            int end = text.length() + start;
            // The span is built with the list entry itself, not with the substring as it appears
            // in the view.
            spannableStringBuilder.setSpan(new ClickableLinkSpan(onClick, text, underline), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (color != null) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color.intValue()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bold) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod a TextView does not route taps to clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public static void setClickableTexts$default(TextView textView, ArrayList texts, Integer color, boolean underline,
            boolean bold, Function1 onClick, int defaultsMask) {
        // Defaults: bit 2 gives no color, bit 4 underline on, bit 8 bold off; texts and onClick
        // are always passed through. A mask of 0xE with color 5 and bold true still forwards a
        // null color, underline on and bold off.
        setClickableTexts(textView, texts, (defaultsMask & 2) != 0 ? null : color, (defaultsMask & 4) != 0 ? true : underline,
                (defaultsMask & 8) != 0 ? false : bold, onClick);
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public static void showGeneralDialog$default(FragmentManager fragmentManager, Integer icon, String title, String message,
            String description, String positiveActionTitle, String negativeActionTitle, String neutralActionTitle,
            Function1 onPositiveClick, Function1 onNegativeClick, DialogListener listener, boolean cancelable, int defaultsMask) {
        // Bit 0x2 drops the icon, bits 0x4 to 0x80 null the title, message, description and three
        // action titles in that order, and 0x100 and 0x200 drop the two callbacks.
        String titleText = (defaultsMask & 4) != 0 ? null : title;
        String messageText = (defaultsMask & 8) != 0 ? null : message;
        String descriptionText = (defaultsMask & 0x10) != 0 ? null : description;
        String positiveText = (defaultsMask & 0x20) != 0 ? null : positiveActionTitle;
        String negativeText = (defaultsMask & 0x40) != 0 ? null : negativeActionTitle;
        String neutralText = (defaultsMask & 0x80) != 0 ? null : neutralActionTitle;
        Function1 positiveClick = (defaultsMask & 0x100) != 0 ? null : onPositiveClick;
        // Written the other way round from its neighbours, with the same effect: the callback is
        // dropped when bit 0x200 is set.
        Function1 negativeClick = (defaultsMask & 0x200) == 0 ? onNegativeClick : null;
        // Cancelable defaults to true; the icon, title, texts and callbacks default to null.
        boolean isCancelable = (defaultsMask & 0x800) != 0 ? true : cancelable;
        DialogModel model = new DialogModel(titleText, (defaultsMask & 2) != 0 ? null : icon, messageText, descriptionText, positiveText, negativeText,
                neutralText, isCancelable);
        GeneralDialogFragment fragment = new GeneralDialogFragment();
        Bundle bundle = new Bundle();
        // The model goes into the fragment's arguments under KEY_DIALOG_MODEL, which the framework
        // keeps when it recreates the fragment; the callbacks are handed over by setter and are
        // not in that bundle.
        bundle.putParcelable("KEY_DIALOG_MODEL", model);
        // Arguments are set before show, since a fragment's arguments cannot be replaced once it
        // is added and its state saved.
        fragment.setArguments(bundle);
        fragment.setPositiveCallback(positiveClick);
        fragment.setNegativeCallback(negativeClick);
        // Shown under the tag from the fragment's companion, so the manager can find it again by
        // that tag.
        fragment.show(fragmentManager, GeneralDialogFragment.Companion.getTAG());
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public static void showAlertDialog$default(FragmentManager fragmentManager, String title, String description,
            String positiveActionTitle, Function1 onPositiveClick, DialogListener listener, int defaultsMask) {
        // Unlike the general dialog, omitted texts default to empty strings rather than null, so
        // InfoDialogModel gets null text only when a caller passes null explicitly.
        if ((defaultsMask & 2) != 0) {
            title = "";
        }
        if ((defaultsMask & 4) != 0) {
            description = "";
        }
        if ((defaultsMask & 8) != 0) {
            positiveActionTitle = "";
        }
        Function1 positiveClick = (defaultsMask & 0x10) != 0 ? null : onPositiveClick;
        InfoDialogModel model = new InfoDialogModel(title, description, positiveActionTitle);
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        // Same arguments key as the other dialogs; this one takes only a positive callback.
        bundle.putParcelable("KEY_DIALOG_MODEL", model);
        fragment.setArguments(bundle);
        fragment.setPositiveCallback(positiveClick);
        fragment.show(fragmentManager, AlertDialogFragment.Companion.getTAG());
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public static void showConfirmationDialog$default(FragmentManager fragmentManager, int iconRes, String title,
            String positiveActionTitle, String negativeActionTitle, Function1 onPositiveClick, Function1 onNegativeClick,
            DialogListener listener, int defaultsMask) {
        // Bit 0x2 is never checked, so iconRes always comes from the caller; titles default to
        // empty strings and callbacks to null.
        if ((defaultsMask & 4) != 0) {
            title = "";
        }
        if ((defaultsMask & 8) != 0) {
            positiveActionTitle = "";
        }
        if ((defaultsMask & 0x10) != 0) {
            negativeActionTitle = "";
        }
        Function1 positiveClick = (defaultsMask & 0x20) != 0 ? null : onPositiveClick;
        Function1 negativeClick = (defaultsMask & 0x40) != 0 ? null : onNegativeClick;
        ConfirmDialogModel model = new ConfirmDialogModel(title, iconRes, positiveActionTitle, negativeActionTitle);
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DIALOG_MODEL", model);
        fragment.setArguments(bundle);
        fragment.setPositiveCallback(positiveClick);
        fragment.setNegativeCallback(negativeClick);
        fragment.show(fragmentManager, ConfirmationDialogFragment.Companion.getTAG());
    }

    // Drops trailing zeros and a trailing decimal point; null when nothing is left.
    public static final String trimTrailingZeros(double number) {
        // For example 3.0 gives "3.0", then "3.", then "3"; for 100.0 zero trimming stops at the
        // dot, so "100." becomes "100"; 12.5 has no trailing zero and stays "12.5".
        String trimmed = StringsKt.trimEnd(StringsKt.trimEnd(String.valueOf(number), '0'), '.');
        return trimmed.length() == 0 ? null : trimmed;
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public static void disableEditing$default(EditText editText, boolean clickable, int defaultsMask) {
        // Defaults to clickable, so the field still takes clicks while it cannot take focus, show
        // a cursor or be long-pressed.
        boolean isClickable = (defaultsMask & 1) != 0 ? true : clickable;
        editText.setFocusable(false);
        editText.setLongClickable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(isClickable);
        editText.setCursorVisible(false);
    }

    public static final float dpToPx(int dp, Context context) {
        float value = dp;
        Resources resources;
        DisplayMetrics displayMetrics;
        // context and its resources may both be null, and either case leaves displayMetrics null.
        if (context != null && (resources = context.getResources()) != null) {
            displayMetrics = resources.getDisplayMetrics();
        } else {
            displayMetrics = null;
        }
        // 16 dp at density 2.0 gives 32.0 px, for example.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public static void enableEditing$default(EditText editText, boolean clickable, int defaultsMask) {
        // Defaults to not clickable, the opposite of disableEditing$default; the other four
        // properties are set back to the values that method cleared.
        boolean isClickable = (defaultsMask & 1) != 0 ? false : clickable;
        editText.setFocusable(true);
        editText.setLongClickable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(isClickable);
        editText.setCursorVisible(true);
    }
}
