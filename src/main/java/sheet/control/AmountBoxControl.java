package sheet.control;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/** The amount box of the payment sheet: its items, the total kept as the last item, and the currency. */
public class AmountBoxControl extends SheetControl {

    /** An amount item or the box's total. */
    public enum ItemType {
        AMOUNT_ITEM, AMOUNT_TOTAL
    }

    /** One line of the amount box. */
    public static class Item {
        public final ItemType type;
        public final String id;
        public final String title;
        public final double price;
        public final String extraPrice;

        Item(ItemType type, String id, String title, double price, String extraPrice) {
            this.type = type;
            this.id = id;
            this.title = title;
            this.price = price;
            this.extraPrice = extraPrice;
        }
    }

    public List<Item> items = new ArrayList<>();
    public String currencyCode;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(ControlType.AMOUNTBOX);
        this.controlId = controlId;
        this.currencyCode = currencyCode;
    }

    public AmountBoxControl(Parcel source) {
        super(source);
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            items.add(new Item(ItemType.values()[source.readInt()], source.readString(), source.readString(), source.readDouble(), source.readString()));
        }
        currencyCode = source.readString();
        type = ControlType.AMOUNTBOX;
    }

    /** Whether the box already ends with its total, so new items go before it. */
    public boolean hasAmountTotal() {
        return !items.isEmpty() && items.get(items.size() - 1).type == ItemType.AMOUNT_TOTAL;
    }

    public void addItem(int location, String id, String title, double price, String extraPrice) {
        items.add(location, new Item(ItemType.AMOUNT_ITEM, id, title, price, extraPrice));
    }

    /** Sets the total as the box's last item, replacing the one already there. */
    public void setAmountTotal(double amountTotal, String format) {
        if (hasAmountTotal()) items.remove(items.size() - 1);
        items.add(new Item(ItemType.AMOUNT_TOTAL, "amountTotal", null, amountTotal, format));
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
            dest.writeInt(item.type.ordinal());
            dest.writeString(item.id);
            dest.writeString(item.title);
            dest.writeDouble(item.price);
            dest.writeString(item.extraPrice);
        }
        dest.writeString(currencyCode);
    }
}
