/*
 * Static helpers that each perform a small fixed sequence of library calls. They build strings
 * with StringBuilder, log, write SharedPreferences, Parcels and Bundles, run Kotlin null checks,
 * build Compose vector paths, and open or close Compose composer groups. The class has no fields,
 * so calls share no state; any state lives in the builders, composers, editors and parcels that
 * callers pass in. Several methods append to the caller's StringBuilder and then return its full
 * text, so the caller's builder keeps the appended part. The Compose group helpers only open or
 * close some of the groups they touch, so callers must balance them.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.util.JsonReader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import c.a.a.a.a.d.w_2;
import c.a.a.a.a.i_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.auth0.android.result.UserProfile;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory;
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment;
import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.okhttp.HttpUrl;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import i.a.a.o1;
import i.a.a.v0;
import i.n.c.v.d.v_2;
import i.n.c.v.l.e_2;

import app.auth.AuthenticationStatus;
import app.core.binding.ViewBindingAdaptersKt;
import app.di.component.AssistedBinder;
import app.ui.validation.PasswordValidator;
import app.util2.AppUtils;
import app.validation2.Validator;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.KotlinNothingValueException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MiscHelpersKt {
    /**
     * Both null checks run before add, so a null disposable or target throws before anything is
     * added. The name and message arguments only supply the parameter name shown in the exception
     * text. Under RxJava 2, add on a CompositeDisposable that is already disposed disposes toAdd
     * at once instead of keeping it.
     */
    public static void notifyChecked(Disposable disposable, String name, CompositeDisposable target, String message, Disposable toAdd) {
        Intrinsics.checkParameterIsNotNull(disposable, name);
        Intrinsics.checkParameterIsNotNull(target, message);
        target.add(toAdd);
    }

    /**
     * The two calls run in this order, and whatever subscriber.a() returns is passed back
     * unchanged.
     */
    public static Object persistAndResolve(Long value, v_2 tracker, String key, e_2 subscriber) {
        tracker.d(key, value);
        return subscriber.a();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. For example,
     * ("x=", 3, ", y=", 4, ")") gives a builder that holds "x=3, y=4)".
     */
    public static StringBuilder concatMixed5(String prefix, int number, String middle, int secondNumber, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(middle).append(secondNumber).append(suffix);
    }

    /**
     * The exception message is appended to whatever the builder already holds. A null message
     * appends the text "null". The whole builder text is logged, and the caller's builder keeps
     * the appended message.
     */
    public static void logExceptionMessage(Exception exception, StringBuilder builder, int level, String tag) {
        builder.append(exception.getMessage());
        OTLogger.a(level, tag, builder.toString());
    }

    /**
     * Float.hashCode is the float's raw bit pattern, so 0.0f hashes to 0 but -0.0f does not. For
     * example, value 0.0f, accumulator 5 and result 31 give (0 + 5) * 31 = 155. Overflow wraps
     * silently in int arithmetic.
     */
    public static int combineFloatHash(float value, int accumulator, int result) {
        return (Float.hashCode(value) + accumulator) * result;
    }

    public static StringBuilder concatTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The number is turned into decimal text, so ("count=", 3, tag) logs "count=3".
     */
    public static void debugLogConcat(String message, int number, String tag) {
        Log.d(tag, message + number);
    }

    /**
     * capacity only sizes the builder's first buffer, which still grows if the text is longer. A
     * negative capacity throws NegativeArraySizeException.
     */
    public static String concatWithCapacity(int capacity, String prefix, int number) {
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The logged text is tag + suffix. The argument called message fills the second slot, where
     * logExceptionMessage passes its tag.
     */
    public static void otLogConcat(String tag, String suffix, int level, String message) {
        OTLogger.a(level, message, tag + suffix);
    }

    public static String concatFourCapacity(int capacity, String first, int number, String second) {
        return new StringBuilder(capacity).append(first).append(number).append(second).toString();
    }

    /**
     * capacity is autoboxed as the Integer key, and map replaces any entry already stored under
     * it. The returned list is new, with initial capacity first and one element. For example, (7,
     * target, m, 4, "a") sets target[7] = m and returns ["a"]. A negative first throws
     * IllegalArgumentException.
     */
    public static ArrayList putAndCreateList(int capacity, HashMap target, ArrayList map, int first, String second) {
        target.put(capacity, map);
        ArrayList list = new ArrayList(first);
        list.add(second);
        return list;
    }

    /**
     * Joining with + turns a null prefix or suffix into the text "null" before subscriber.b
     * receives it.
     */
    public static void emitConcatenated(String prefix, String suffix, i.n.c.l.e.b subscriber) {
        subscriber.b(prefix + suffix);
    }

    public static String concatFiveCapacity(int capacity, String prefix, int number, String middle, int secondNumber) {
        return new StringBuilder(capacity).append(prefix).append(number).append(middle).append(secondNumber).toString();
    }

    /**
     * Same scheme as combineFloatHash, but the hash comes from the packed long boxed as a Color
     * value.
     */
    public static int combineColorHash(long color, int accumulator, int result) {
        return (ComposeInlineCalls.boxColor(color).hashCode() + accumulator) * result;
    }

    /**
     * Both Kotlin checks run before the put, so a null first or left throws and leaves the Bundle
     * unchanged. second and right are only the names reported in the exception.
     */
    public static void putStringsInBundle(String first, String second, String left, String right, Bundle target, String key, String value) {
        Intrinsics.checkNotNullParameter(first, second);
        Intrinsics.checkNotNullParameter(left, right);
        target.putString(key, value);
    }

    /**
     * The first argument is the initial capacity, not text.
     */
    public static String concatThreeCapacity(int first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Three effects in this order: element is appended to list, first is stored in target under
     * key capacity, and a new empty list with capacity second is returned. Nothing from list is
     * copied into the returned list.
     */
    public static ArrayList addAndPutNewList(ArrayList list, String element, int capacity, HashMap target, ArrayList first, int second) {
        list.add(element);
        target.put(capacity, first);
        return new ArrayList(second);
    }

    /**
     * The JSONException is joined through its toString, which is the class name plus ": " plus the
     * message. So the log reads tag followed by "org.json.JSONException: ...".
     */
    public static void otLogJsonError(String tag, JSONException suffix, int level, String message) {
        OTLogger.a(level, message, tag + suffix);
    }

    public static String concatFourCap(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * list is only checked for null. The returned list is a new empty ArrayList, not a copy of
     * list.
     */
    public static ArrayList newCheckedList(List list, String name) {
        Intrinsics.checkNotNullParameter(list, name);
        return new ArrayList();
    }

    /**
     * The boolean joins as the text "true" or "false".
     */
    public static void otLogBoolConcat(String tag, boolean suffix, int level, String message) {
        OTLogger.a(level, message, tag + suffix);
    }

    /**
     * nextName moves the reader past the property name, so the next read must consume that
     * property's value. The call throws if the next token is not a name.
     */
    public static String readJsonName(JsonReader reader) throws IOException {
        String name = reader.nextName();
        name.hashCode();
        return name;
    }

    /**
     * Writes value and then the list size, and leaves the elements to the caller through the
     * returned iterator. The reader must read in the same order: one int, a count, then that many
     * elements. A 3-element list writes value, 3, and then its three items.
     */
    public static Iterator writeListSizeIterator(Parcel parcel, int value, List list) {
        parcel.writeInt(value);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * For example, a builder that holds "Load", separator ':' and message " failed" logs "Load:
     * failed" at error level.
     */
    public static void logErrorFromBuilder(StringBuilder builder, char separator, String message, String tag) {
        builder.append(separator);
        builder.append(message);
        Log.e(tag, builder.toString());
    }

    /**
     * Each part is joined with +, so a missing adapter or layout manager shows as "null" in the
     * text. The result is the builder's earlier text followed by this description.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * The first control point of a relative reflective curve is the mirror of the previous curve's
     * second control point. close() then joins back to the subpath start. getNodes returns every
     * command the builder has received, including any moveTo added before this call.
     */
    public static List buildReflectiveCurvePath(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.reflectiveCurveToRelative(first, second, third, fourth);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The expression argument is only the text reported if the returned Context is null.
     */
    public static Context getContextChecked(ViewGroup group, String name, String expression) {
        Intrinsics.checkNotNullParameter(group, name);
        Context context = group.getContext();
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return context;
    }

    /**
     * Kotlin's trim drops every Unicode whitespace char at both ends, so "  abc \n" becomes "abc".
     * If getText() returns null, String.valueOf gives the text "null", which passes through
     * unchanged.
     */
    public static String trimmedEditText(TextInputEditText editText) {
        return StringsKt.trim(String.valueOf(editText.getText())).toString();
    }

    /**
     * Both points are absolute coordinates. close() then adds a straight segment back to the
     * subpath start.
     */
    public static List buildTwoLinePath(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.lineTo(first, second);
        builder.lineTo(third, fourth);
        builder.close();
        return builder.getNodes();
    }

    public static void appendStringCharString(StringBuilder builder, String letter, char middle, String first) {
        builder.append(letter);
        builder.append(middle);
        builder.append(first);
    }

    /**
     * Canonical names use dots for nested classes ("a.Outer.Inner"). getCanonicalName returns null
     * for anonymous and local classes, which appends as "null".
     */
    public static String canonicalNameWithSuffix(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getCanonicalName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Each offset is measured from the previous point. After moveTo(0, 0), the offsets (2, 0) and
     * (0, 3) reach (2, 0) and then (2, 3), and close() returns to (0, 0).
     */
    public static List buildRelativeLinePath(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.lineToRelative(first, second);
        builder.lineToRelative(third, fourth);
        builder.close();
        return builder.getNodes();
    }

    public static void logWarnFromBuilder(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.w(tag, builder.toString());
    }

    /**
     * Unlike canonicalNameWithSuffix, getName marks nested classes with '$', as in
     * "a.Outer$Inner", and never returns null.
     */
    public static String classNameWithSuffix(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The LinkedHashMap copy keeps map's iteration order and is cut off from later changes to map.
     * The returned view throws UnsupportedOperationException on any change. A null map throws in
     * the copy constructor.
     */
    public static Map copyUnmodifiableMap(Map map, String name) {
        Map map2 = Collections.unmodifiableMap(new LinkedHashMap(map));
        Intrinsics.checkNotNullExpressionValue(map2, name);
        return map2;
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Integer.hashCode is the value itself, so (3, 4, 31) gives (3 + 4) * 31 = 217.
     */
    public static int combineIntHash(int value, int accumulator, int result) {
        return (Integer.hashCode(value) + accumulator) * result;
    }

    /**
     * composeRuntimeError is declared to return Nothing in Kotlin, so it throws and the return
     * line is not reached in normal flow.
     */
    public static KotlinNothingValueException throwComposeError(String message) {
        ComposerKt.composeRuntimeError(message.toString());
        return new KotlinNothingValueException();
    }

    /**
     * The set ignores repeats, so its size grows by anything from zero to four.
     */
    public static void addFourToSet(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    /**
     * For String.class with between "_" and dot ".", this appends "String_String.". Anonymous
     * classes have an empty simple name, so the appended part is just between followed by dot.
     */
    public static String simpleNameTwice(Class type, StringBuilder builder, String between, String dot) {
        builder.append(type.getSimpleName());
        builder.append(between);
        builder.append(type.getSimpleName());
        builder.append(dot);
        return builder.toString();
    }

    /**
     * The factory is added to list before build() runs. build() throws IllegalStateException if
     * the builder has no base URL.
     */
    public static Retrofit addAndBuildRequest(List list, RxJava2CallAdapterFactory request, Retrofit.Builder currentRequest, String message) {
        list.add(request);
        Retrofit request2 = currentRequest.build();
        Intrinsics.checkNotNullExpressionValue(request2, message);
        return request2;
    }

    /**
     * Map entries are copied into a new JSONObject stored under key, which replaces any earlier
     * value for that key. A null map key makes the JSONObject constructor throw.
     */
    public static void putMapAsJson(Map map, JSONObject target, String key) throws JSONException {
        target.put(key, new JSONObject(map));
    }

    public static String concatStringInt(String prefix, int number) {
        return prefix + number;
    }

    /**
     * ActionOnlyNavDirections carries no arguments. navigate throws IllegalArgumentException if
     * the id is neither an action nor a destination reachable from the current destination.
     */
    public static void navigateToActionId(int actionId, NavController navController) {
        navController.navigate(new ActionOnlyNavDirections(actionId));
    }

    /**
     * Appends only getMessage(). logJsonExceptionString below appends toString(), which also
     * includes the class name.
     */
    public static void logJsonExceptionMessage(JSONException exception, StringBuilder builder, int level, String tag) {
        builder.append(exception.getMessage());
        OTLogger.a(level, tag, builder.toString());
    }

    public static String concatStringIntString(String first, int second, String third) {
        return first + second + third;
    }

    public static void logJsonExceptionString(JSONException exception, StringBuilder builder, int level, String tag) {
        builder.append(exception.toString());
        OTLogger.a(level, tag, builder.toString());
    }

    public static String concatStringIntStringInt(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Stores the compact JSON text. apply() updates the in-memory prefs at once and writes to disk
     * later.
     */
    public static void saveJsonToPrefs(JSONObject target, SharedPreferences.Editor editor, String key) {
        editor.putString(key, target.toString()).apply();
    }

    public static String concatStringLong(String prefix, long number) {
        return prefix + number;
    }

    /**
     * A new i_2 instance is created on each call, so nothing carries over between calls made here.
     */
    public static boolean runHelperCheck(Context packageName) {
        return new i_2().y(packageName);
    }

    public static String concatStringUri(String string, Uri uri) {
        return string + uri;
    }

    /**
     * setClassLoader must come before containsKey, because containsKey unparcels the Bundle.
     * Parcelable classes inside it are then loaded through classStr's loader.
     */
    public static boolean bundleHasKey(Bundle bundle, String letter, Class classStr, String type) {
        Intrinsics.checkNotNullParameter(bundle, letter);
        bundle.setClassLoader(classStr.getClassLoader());
        return bundle.containsKey(type);
    }

    public static String concatStringFragment(String name, Fragment tag, String message) {
        return name + tag + message;
    }

    /**
     * The preference file name is name + prefs. For example, "user" and "_prefs" open
     * "user_prefs". mode is the Context mode, such as MODE_PRIVATE (0).
     */
    public static SharedPreferences openPrefsForName(String name, String prefs, Context context, int mode) {
        return context.getSharedPreferences(name + prefs, mode);
    }

    public static String concatStringClass(String string, Class cls) {
        return string + cls;
    }

    /**
     * The id is turned into text before the lookup, so list must hold Strings. An id of 42 matches
     * "42" but not an Integer 42.
     */
    public static boolean containsCategoryId(SubCategory subCategory, List list) {
        return list.contains(String.valueOf(subCategory.getId()));
    }

    public static String concatStringClassStringInt(String prefix, Class cls, String name, int message) {
        return prefix + cls + name + message;
    }

    /**
     * getString throws ClassCastException if key holds a non-string value. A null defaultValue
     * throws NullPointerException before the lookup.
     */
    public static boolean readPrefBoolean(Boolean defaultValue, SharedPreferences prefs, String key, boolean value) {
        return w_2.C(prefs.getString(key, defaultValue.toString()), value);
    }

    public static String concatStringObject(String string, Object obj) {
        return string + obj;
    }

    /**
     * Uses strict after, so a date equal to the current millisecond returns false. A null date
     * throws NullPointerException.
     */
    public static boolean isPastDate(Date date) {
        return Calendar.getInstance().getTime().after(date);
    }

    /**
     * Overflow wraps in int arithmetic instead of failing.
     */
    public static int sumFourInts(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * The four calls run in this order, and only the result of f3.k(intent) is returned.
     */
    public static boolean fillSettingsMaps(HashMap map, String letter, Boolean value, ContentResolver target, HashMap file2, String message, ContentResolver values, HashMap d2, String f2, v0 f3, HashMap intent) {
        v0.a(map, letter, value);
        v0.g(file2, message, o1.e(target));
        v0.a(d2, f2, o1.f(values));
        return f3.k(intent);
    }

    /**
     * new StringBuilder(first) throws on a null first, while concatPair below turns null into
     * "null".
     */
    public static String joinStringPair(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * checkNotNull throws on a null list before the id lookup. The match rule is the same as in
     * containsCategoryId.
     */
    public static boolean containsCategoryChecked(List list, SubCategory subCategory) {
        Intrinsics.checkNotNull(list);
        return list.contains(String.valueOf(subCategory.getId()));
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    /**
     * number is in radians. For example, (π/2, 2, 1) gives 1 * 2 + 1 = 3.
     */
    public static double sinScaleOffset(double number, double title, double description) {
        return Math.sin(number) * title + description;
    }

    /**
     * Only first is lowercased, so fourth must already be lowercase. With first "ABC" and
     * Locale.ROOT, fourth "abc" matches and "Abc" does not. areEqual treats two nulls as equal. In
     * a Turkish locale, "I" lowercases to a dotless i.
     */
    public static boolean equalsIgnoreCaseLocale(Locale locale, String target, String first, Locale second, String third, String fourth) {
        Intrinsics.checkNotNullExpressionValue(locale, target);
        String lowerCase = first.toLowerCase(second);
        Intrinsics.checkNotNullExpressionValue(lowerCase, third);
        return Intrinsics.areEqual(fourth, lowerCase);
    }

    public static String toLowerDefaultLocale(String value, String actionEvent, String key) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, value);
        String lowerCase = actionEvent.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, key);
        return lowerCase;
    }

    /**
     * For example, (5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffsetDelta(float first, float second, float third, float fourth) {
        return (first - second) * third + fourth;
    }

    /**
     * Builds the file name the same way as openPrefsForName, but through an activity.
     */
    public static SharedPreferences openActivityPrefs(String name, String prefs, FragmentActivity activity, int mode) {
        return activity.getSharedPreferences(name + prefs, mode);
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * createFromParcel reads from the parcel's current position and advances it, so calls must
     * follow the order of the writes. The returned sum does not depend on the parcel, for example
     * (…, 2, 1) returns 3.
     */
    public static int readParcelableIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList list, int first, int second) {
        list.add(creator.createFromParcel(parcel));
        return first + second;
    }

    /**
     * The original inflater is left unchanged. Views inflated through the clone resolve attributes
     * with theme layered over context's own theme.
     */
    public static LayoutInflater cloneInflaterWithTheme(Context context, int theme, LayoutInflater parent) {
        return parent.cloneInContext(new ContextThemeWrapper(context, theme));
    }

    public static String concatStringType(String name, Type name2) {
        return name + name2;
    }

    public static void logWarnConcat(int capacity, String category, String message, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(category).append(message).toString());
    }

    /**
     * When attachToRoot is true, the view is attached to root and inflate returns root, not the
     * inflated layout root.
     */
    public static View inflateLayout(ViewGroup group, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(group.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The float is appended in Float.toString form, so 1f appears as "1.0".
     */
    public static String appendFloatChar(StringBuilder builder, float suffix, char separator) {
        builder.append(suffix);
        builder.append(separator);
        return builder.toString();
    }

    public static void logWarnFourParts(int capacity, String first, String second, String third, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(first).append(second).append(third).toString());
    }

    /**
     * Same root-versus-child rule as inflateLayout: with attachToRoot true, the returned view is
     * root.
     */
    public static View inflateLayoutChecked(ViewGroup group, int layoutId, ViewGroup root, boolean attachToRoot, String name) {
        View inflate = LayoutInflater.from(group.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(inflate, name);
        return inflate;
    }

    public static String appendFloatString(StringBuilder builder, float suffix, String name) {
        builder.append(suffix);
        builder.append(name);
        return builder.toString();
    }

    /**
     * Keys and values pair up as first→number, index→value, description→title and
     * lastName→firstName, with the ints autoboxed. If two keys are equal, the later put wins.
     */
    public static void putFourEntries(int number, HashMap target, String first, int value, String index, int title, String description, int firstName, String lastName) {
        target.put(first, number);
        target.put(index, value);
        target.put(description, title);
        target.put(lastName, firstName);
    }

    /**
     * The four properties are set in a fixed order through the companion's setters. enableReusing
     * and the updater come from composer5 and composer6, which may be the same instance as the
     * others.
     */
    public static SkippableUpdater setNodeUpdaters(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, Density density, Composer composer3, LayoutDirection layoutDirection, Composer composer4, ViewConfiguration viewConfiguration, Composer composer5, Composer composer6) {
        ComposeInlineCalls.setUpdater(composer, measurePolicy, companion.getSetMeasurePolicy());
        ComposeInlineCalls.setUpdater(composer2, density, companion.getSetDensity());
        ComposeInlineCalls.setUpdater(composer3, layoutDirection, companion.getSetLayoutDirection());
        ComposeInlineCalls.setUpdater(composer4, viewConfiguration, companion.getSetViewConfiguration());
        composer5.enableReusing();
        return (SkippableUpdater) ComposeInlineCalls.skippableUpdater(composer6);
    }

    public static String appendIntChar(StringBuilder builder, int suffix, char separator) {
        builder.append(suffix);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Closes three replaceable groups, a node, and two more replaceable groups after content runs.
     * The caller must have opened them in reverse order: two replaceable groups, a node, then
     * three replaceable groups. Otherwise the composer's group stack no longer matches.
     */
    public static void invokeAndEndGroups(int changed, Function2 function2, Composer composer) {
        function2.invoke(composer, changed);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * For example, (2, 3, 1, 4) gives (2 * 3 + 1) * 4 = 28.
     */
    public static float combineFloatsScaled(float item, float amount, float width, float height) {
        return (item * amount + width) * height;
    }

    public static String appendIntString(StringBuilder builder, int suffix, String name) {
        builder.append(suffix);
        builder.append(name);
        return builder.toString();
    }

    /**
     * The group keyed composer2 is left open, so the caller must end it later.
     */
    public static void invokeAndStartGroup(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int composer2) {
        function3.invoke(skippableUpdater, composer, changed);
        composer.startReplaceableGroup(composer2);
    }

    /**
     * rememberUpdatedState returns the same State object on each recomposition and only updates
     * its value to the new color. The endReplaceableGroup closes a group the caller opened before
     * this call.
     */
    public static State rememberColorState(long color, Composer composer, int changed) {
        State<Color> rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(ComposeInlineCalls.boxColor(color), composer, changed);
        composer.endReplaceableGroup();
        return rememberUpdatedState;
    }

    public static String appendLongString(StringBuilder builder, long suffix, String name) {
        builder.append(suffix);
        builder.append(name);
        return builder.toString();
    }

    /**
     * Both groups stay open, so the caller needs two matching endReplaceableGroup calls, inner key
     * first.
     */
    public static void invokeAndStartTwoGroups(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int composer2, int skippableUpdater2) {
        function3.invoke(skippableUpdater, composer, changed);
        composer.startReplaceableGroup(composer2);
        composer.startReplaceableGroup(skippableUpdater2);
    }

    /**
     * Returns a fresh builder whose first subpath starts at (x, y), ready for the path helpers
     * above.
     */
    public static PathBuilder startPath(float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }

    /**
     * For example, (10, 5, 3, 2) gives 10 + 5 - 3 - 2 = 10.
     */
    public static int netSumFourInts(int first, int second, int third, int fourth) {
        return first + second - third - fourth;
    }

    /**
     * obj.toString() is called directly, so a null obj throws instead of appending "null".
     */
    public static void appendObjectString(c.a.a.a.b.e.c_2 obj, StringBuilder builder, String name) {
        builder.append(obj.toString());
        builder.append(name);
    }

    public static PathBuilder startLinePath(float x1, float y1, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        return pathBuilder;
    }

    public static String appendFragmentString(StringBuilder builder, Fragment suffix, String name) {
        builder.append(suffix);
        builder.append(name);
        return builder.toString();
    }

    /**
     * apply() is asynchronous. Readers of prefs see the removal immediately, but the disk write may
     * lag.
     */
    public static void removePref(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * For example, (1, 1, 2, 3) starts at (1, 1) and ends the segment at (3, 4).
     */
    public static PathBuilder startRelativeLinePath(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    public static String appendObjectChar(StringBuilder builder, Object obj, char separator) {
        builder.append(obj);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * putInt replaces any earlier value under key, even one of another type. A later getString on
     * that key then throws ClassCastException.
     */
    public static void putIntPref(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Computes the measure policy before opening the group keyed key, so the policy lookup stays
     * outside that group. The caller must end the group.
     */
    public static MeasurePolicy rememberTopStartBox(Alignment.Companion companion, boolean propagateMinConstraints, Composer composer, int changed, int key) {
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), propagateMinConstraints, composer, changed);
        composer.startReplaceableGroup(key);
        return rememberBoxMeasurePolicy;
    }

    public static String appendStringChar(StringBuilder builder, String suffix, char separator) {
        builder.append((Object) suffix);
        builder.append(separator);
        return builder.toString();
    }

    public static void putLongPref(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * The Dp is set on properties, but the returned sequence is inspectorInfo's, which may be a
     * different object.
     */
    public static ValueElementSequence setDpProperty(float value, ValueElementSequence properties, String name, InspectorInfo inspectorInfo) {
        properties.set(name, ComposeInlineCalls.boxDp(value));
        return inspectorInfo.getProperties();
    }

    public static String appendStringCharOnly(StringBuilder builder, String suffix, char separator) {
        builder.append(suffix);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * A null targetText becomes "null", which has length 4. So ("abc", 2) returns 5, and (null, 2)
     * returns 6.
     */
    public static int lengthPlusInt(String targetText, int ctrl) {
        return String.valueOf(targetText).length() + ctrl;
    }

    /**
     * The name is set before the properties are returned, and only after the null check passes.
     */
    public static ValueElementSequence setInspectorName(InspectorInfo inspectorInfo, String paramName, String name) {
        Intrinsics.checkNotNullParameter(inspectorInfo, paramName);
        inspectorInfo.setName(name);
        return inspectorInfo.getProperties();
    }

    public static String appendStringTwoChars(StringBuilder builder, String suffix, char separator, char separator2) {
        builder.append(suffix);
        builder.append(separator);
        builder.append(separator2);
        return builder.toString();
    }

    public static void putStringPref(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static ValueElementSequence setBoolProperty(boolean value, ValueElementSequence properties, String name, InspectorInfo inspectorInfo) {
        properties.set(name, value);
        return inspectorInfo.getProperties();
    }

    public static String appendTwoStrings(StringBuilder builder, String suffix, String name) {
        builder.append((Object) suffix);
        builder.append(name);
        return builder.toString();
    }

    /**
     * true is stored as the int 1 and false as 0, after the flags int. A reader must read two ints
     * in that order.
     */
    public static void writeBooleanToParcel(Parcel parcel, int flags, Boolean flag) {
        parcel.writeInt(flags);
        parcel.writeInt(flag.booleanValue() ? 1 : 0);
    }

    /**
     * Only editText is null-checked, while the observable watches override. textChanges emits the
     * current text on subscribe and then each edit, and should be subscribed on the main thread.
     */
    public static InitialValueObservable newTextWatcherChecked(TextInputEditText editText, String name, TextInputEditText override) {
        Intrinsics.checkParameterIsNotNull(editText, name);
        return RxTextView.textChanges(override);
    }

    public static String appendStringPair(StringBuilder builder, String suffix, String name) {
        builder.append(suffix);
        builder.append(name);
        return builder.toString();
    }

    /**
     * value is auto-unboxed, so a null Double throws NullPointerException after the flags int has
     * already been written.
     */
    public static void writeDoubleToParcel(Parcel parcel, int flags, Double value) {
        parcel.writeInt(flags);
        parcel.writeDouble(value);
    }

    /**
     * Two null checks on different fields, then an observable of password's text with the same
     * emit-now-then-on-change behavior.
     */
    public static InitialValueObservable newTextWatcherPair(TextInputEditText editText, String name, TextInputEditText string, String trimmed, TextInputEditText password) {
        Intrinsics.checkNotNullExpressionValue(editText, name);
        Intrinsics.checkParameterIsNotNull(string, trimmed);
        return RxTextView.textChanges(password);
    }

    /**
     * An ArrayList appends as "[a, b]", so ["a", "b"] with ';' gives "[a, b];".
     */
    public static String appendListChar(StringBuilder builder, ArrayList list, char separator) {
        builder.append(list);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * The Integer is unboxed after the flags int is written, so a null throws with the parcel
     * already advanced.
     */
    public static void writeIntegerToParcel(Parcel parcel, int flags, Integer flag) {
        parcel.writeInt(flags);
        parcel.writeInt(flag.intValue());
    }

    /**
     * For example, (2, 3, 10, 0.5) gives (10 - 2 * 3) * 0.5 = 2.
     */
    public static float scaledDifference(float xScale, float xScaled, float values, float mean) {
        return (values - xScale * xScaled) * mean;
    }

    public static String appendTypedListChar(StringBuilder builder, List list, char separator) {
        builder.append(list);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Same order as the other writers: flags first, then the long value. A null value throws after
     * the flags write.
     */
    public static void writeLongToParcel(Parcel parcel, int flags, Long value) {
        parcel.writeInt(flags);
        parcel.writeLong(value.longValue());
    }

    /**
     * HttpUrl.parse returns null for text it cannot parse, and the newBuilder call then throws.
     * Each segment is percent-encoded, so a base path /api plus "files" and "a b" gives
     * /api/files/a%20b, and a "/" inside a segment becomes %2F.
     */
    public static HttpUrl buildUrlFromParts(String index, String fileName, String wanted) {
        HttpUrl.Builder builder = HttpUrl.parse(index).newBuilder();
        builder.addPathSegment(fileName);
        builder.addPathSegment(wanted);
        return builder.build();
    }

    public static String appendBoolChar(StringBuilder builder, boolean suffix, char separator) {
        builder.append(suffix);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * The fallback drawable is resolved through the first view's context, while the image URL is
     * bound to the second view.
     */
    public static void setDrawableWithFallback(AppCompatImageView appCompatImageView, int fallbackRes, AppCompatImageView appCompatImageView2, String imageUrl, Drawable circularProgressDrawable) {
        ViewBindingAdaptersKt.setImageUrl(appCompatImageView2, imageUrl, circularProgressDrawable, AppCompatResources.getDrawable(appCompatImageView.getContext(), fallbackRes));
    }

    /**
     * observeOn moves only the downstream callbacks to the Android main thread. The subscription
     * work keeps its own scheduler.
     */
    public static Single observeOnMainThread(Single single, String expression) {
        Single observed = single.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observed, expression);
        return AppUtils.wrap(observed);
    }

    /**
     * After the absolute lineTo(2, 2), verticalLineToRelative(3) reaches (2, 5), and close()
     * returns to the subpath start. The nodes stay in builder for the caller to read.
     */
    public static void buildVerticalLinePath(PathBuilder builder, float first, float second, float third) {
        builder.lineTo(first, second);
        builder.verticalLineToRelative(third);
        builder.close();
    }

    /**
     * The Float is unboxed, so a null addend throws NullPointerException.
     */
    public static Float addFloatBoxed(Float addend, float result) {
        return Float.valueOf(addend.floatValue() + result);
    }

    public static String appendBoolString(StringBuilder builder, boolean suffix, String name) {
        builder.append(suffix);
        builder.append(name);
        return builder.toString();
    }

    /**
     * Opens a new subpath and leaves it unclosed. (0, 0, 4, 2) draws to (4, 0) and then to (4, 2).
     */
    public static void buildCornerPath(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.moveTo(first, second);
        builder.horizontalLineToRelative(third);
        builder.verticalLineToRelative(fourth);
    }

    public static Integer addIntegerBoxed(Integer addend, int result) {
        return Integer.valueOf(addend.intValue() + result);
    }

    /**
     * Same null checks as toLowerDefaultLocale, but the case mapping uses the toLowerCase locale
     * passed in.
     */
    public static String toLowerWithLocale(Locale locale, String message, String lowerCase, Locale toLowerCase, String error) {
        Intrinsics.checkNotNullExpressionValue(locale, message);
        String lowerCase2 = lowerCase.toLowerCase(toLowerCase);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, error);
        return lowerCase2;
    }

    /**
     * BehaviorRelay delivers the new status to current observers and keeps it as the latest value
     * for later subscribers.
     */
    public static void acceptWrapped(UserProfile identityInfo, BehaviorRelay behaviorRelay) {
        behaviorRelay.accept(new AuthenticationStatus(identityInfo));
    }

    /**
     * Order: convert to text, trim, validate, then hand the validation result to function. A null
     * editable is validated as the text "null".
     */
    public static Object invokeWithTrimmedEditable(Editable editable, PasswordValidator validator, Function1 function) {
        return function.invoke(validator.validate(StringsKt.trim(String.valueOf(editable)).toString()));
    }

    public static StringBuilder newBuilderWithChar(char character) {
        return new StringBuilder().append(character);
    }

    /**
     * getString throws Resources.NotFoundException for an unknown titleRes.
     */
    public static void setToolbarTitleFromRes(MafToolbar mafToolbar, int titleRes) {
        mafToolbar.setToolbarTitle(mafToolbar.getResources().getString(titleRes));
    }

    /**
     * The group keyed key stays open for the caller to end. Reading LocalDensity makes the current
     * scope recompose when the density changes.
     */
    public static Object consumeLocalDensity(Composer composer, int key) {
        composer.startReplaceableGroup(key);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    public static StringBuilder concatStringsWithCap(int capacity, String prefix, String suffix, String number, String locale) {
        return new StringBuilder(capacity).append(prefix).append(suffix).append(number).append(locale);
    }

    /**
     * For example, "a" hashes to 97, so ("a", 0, 31) gives 97 * 31 = 3007.
     */
    public static int combineStringHash(String value, int accumulator, int result) {
        return (value.hashCode() + accumulator) * result;
    }

    /**
     * Same trim, validate and invoke order as invokeWithTrimmedEditable, but reading the field's
     * text.
     */
    public static Object invokeWithTrimmedText(TextInputEditText editText, Validator validator, Function1 function) {
        return function.invoke(validator.validate(StringsKt.trim(String.valueOf(editText.getText())).toString()));
    }

    public static StringBuilder newBuilderWithString(String string) {
        return new StringBuilder().append(string);
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. The color
     * resolves against that context's theme.
     */
    public static void setTextColorFromRes(OrderDetailsFragment orderDetailsFragment, int colorRes, MaterialTextView materialTextView) {
        materialTextView.setTextColor(ContextCompat.getColor(orderDetailsFragment.requireContext(), colorRes));
    }

    /**
     * assistedBinder is only null-checked. Retrofit.create throws IllegalArgumentException unless
     * cls is an interface, and it returns a proxy that implements cls.
     */
    public static Object resolveClassFromRequest(AssistedBinder assistedBinder, Retrofit request, String string, Class cls, String message) {
        Objects.requireNonNull(assistedBinder);
        Intrinsics.checkNotNullParameter(request, string);
        Object created = request.create(cls);
        Intrinsics.checkNotNullExpressionValue(created, message);
        return created;
    }

    public static StringBuilder concatStringIntPair(String prefix, int integerRes, String string) {
        return new StringBuilder().append(prefix).append(integerRes).append(string);
    }
}
