package sheet.control;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/** The amount box of the payment sheet: its items, currency and total. */
public class AmountBoxControl extends SheetControl {

    /** One line of the amount box. */
    public static class Item {
        public final String id;
        public final String title;
        public final double price;
        public final String extraPrice;

        Item(String id, String title, double price, String extraPrice) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.extraPrice = extraPrice;
        }
    }

    public List<Item> items = new ArrayList<>();
    public String currencyCode;
    public double amountTotal;
    public String amountTotalFormat;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(ControlType.AMOUNTBOX);
        this.controlId = controlId;
        this.currencyCode = currencyCode;
    }

    public AmountBoxControl(Parcel source) {
        super(source);
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            items.add(new Item(source.readString(), source.readString(), source.readDouble(), source.readString()));
        }
        currencyCode = source.readString();
        amountTotal = source.readDouble();
        amountTotalFormat = source.readString();
        type = ControlType.AMOUNTBOX;
    }

    /** Whether the box already holds items. */
    public boolean hasItems() {
        return !items.isEmpty();
    }

    public void addItem(int location, String id, String title, double price, String extraPrice) {
        items.add(location, new Item(id, title, price, extraPrice));
    }

    public void setAmountTotal(double amountTotal, String format) {
        this.amountTotal = amountTotal;
        this.amountTotalFormat = format;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeString(controlId);
        dest.writeInt(items.size());
        for (Item item : items) {
            dest.writeString(item.id);
            dest.writeString(item.title);
            dest.writeDouble(item.price);
            dest.writeString(item.extraPrice);
        }
        dest.writeString(currencyCode);
        dest.writeDouble(amountTotal);
        dest.writeString(amountTotalFormat);
    }
}
