/*
 * A bottom dialog where the user enters rent prices in up to three rows, each labelled with a unit
 * from units. initView gathers each row's unit label, price edit and delete icon into arrays that
 * share one index, and shows only row 0. The add button and each delete icon call toggleType,
 * which keeps typeEnabled, activeTypeCount and row visibility in step. Confirm runs submitPrices.
 * If at least one price is present and all entered prices parse, it passes prices and units to the
 * listener and closes. Creating the dialog also shows it.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;

/**
 * 设置租赁单价
 */
public class SetRentPriceDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.confir)
    TextView confir;

    @BindView(R.id.add_price)
    TextView addPrice;

    @BindView(R.id.unit)
    TextView unit;

    @BindView(R.id.rent_price_edit)
    EditText rentPriceEdit;

    @BindView(R.id.rent_price_ll)
    LinearLayout rentPriceLl;

    @BindView(R.id.delete_img)
    ImageView deleteImg;

    @BindView(R.id.enter_img)
    ImageView enterImg;

    @BindView(R.id.type_rl1)
    RelativeLayout typeRl1;
    @BindView(R.id.type_rl2)
    RelativeLayout typeRl2;
    @BindView(R.id.type_rl3)
    RelativeLayout typeRl3;


    /**
     * Rows in index order 0 to 2. The same index addresses unitViews, priceEdits, deleteViews,
     * unitNames, prices and typeEnabled.
     */
    private RelativeLayout[] typeLayouts;

    public static String[] units = new String[]{"元/月", "元/台班", "元/小时"};
    private TextView[] unitViews = new TextView[3];

    private EditText[] priceEdits;
    private ImageView[] deleteViews = new ImageView[3];


    String defaultUnit = "元/月";
    String secondUnit = "";
    String thirdUnit = "";
    /**
     * The array is filled from the three strings when the dialog is built. Later writes change the
     * array slots, not defaultUnit, secondUnit or thirdUnit.
     */
    String[] unitNames = new String[]{defaultUnit, secondUnit, thirdUnit};

    /**
     * Parsed prices by row index. A row left empty keeps whatever value its slot already held,
     * which is 0 at first.
     */
    int[] prices = new int[3];
    boolean[] typeEnabled = new boolean[3];
    /**
     * Counts the rows marked true in typeEnabled. It starts at 1 because initView enables only row
     * 0.
     */
    int activeTypeCount = 1;

    @OnClick({R.id.cancel, R.id.confir, R.id.add_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confir:
                submitPrices();
                break;
            case R.id.add_price:
                // The index is ignored when adding, because toggleType picks the first disabled
                // row itself.
                toggleType(true, 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_rent_price;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean hasWindowAnimation() {
        return true;
    }

    @Override
    protected void initView() {
        typeEnabled[0] = true;
        priceEdits = new EditText[3];
        typeLayouts = new RelativeLayout[]{typeRl1, typeRl2, typeRl3};
        for (int i = 0; i < typeLayouts.length; i++) {
            bindTypeRow(typeLayouts[i], i);
        }
        // Rows 1 and 2 start hidden, which matches typeEnabled and activeTypeCount.
        setViewVisible(typeRl2, false);
        setViewVisible(typeRl3, false);
    }

    private void bindTypeRow(RelativeLayout row, int index) {
        // Each row layout has its own delete_img, unit and rent_price_edit children. Searching
        // inside the row returns that row's copy rather than another row's.
        ImageView deleteView = row.findViewById(R.id.delete_img);
        deleteViews[index] = deleteView;
        TextView unitView = row.findViewById(R.id.unit);
        unitViews[index] = unitView;
        unitView.setText(units[index]);
        priceEdits[index] = row.findViewById(R.id.rent_price_edit);
        bindDeleteClick(deleteView, index);
    }

    private void bindUnitClick(View view, int i) {
        ViewHelper.setDebouncedClickListener(view, v -> showUnitPicker(i));
    }

    private void bindDeleteClick(View view, int i) {
        ViewHelper.setDebouncedClickListener(view, v -> toggleType(false, i));
    }

    private PriceListener listener;

    boolean hasPrice = false;

    /**
     * 新增或删除计价方式。
     *
     * @param addItem   true为增加新的计价方式，false为删除。
     * @param itemIndex 被删除计价方式的索引。
     */
    private void toggleType(boolean addItem, int itemIndex) {
        // Adding enables the lowest disabled index. With rows 0 and 2 enabled, row 1 is shown
        // next. With all three enabled, the loop finds none and the count stays at 3.
        if (addItem) {
            for (int i = 0; i < typeEnabled.length; i++) {
                if (!typeEnabled[i]) {
                    activeTypeCount++;
                    typeEnabled[i] = true;
                    setViewVisible(typeLayouts[i], true);
                    break;
                }
            }
        } else {
            // The last remaining row cannot be removed, which also keeps activeTypeCount from
            // dropping to 0.
            if (activeTypeCount == 1) {
                ViewHelper.showToast("必须保留至少一种类型");
                return;
            }
            // Clearing the text matters because submitPrices reads every row's edit, hidden or
            // not. A deleted row then contributes no price.
            priceEdits[itemIndex].setText("");
            unitNames[itemIndex] = "";
            typeEnabled[itemIndex] = false;
            setViewVisible(typeLayouts[itemIndex], false);
            activeTypeCount--;
        }
        // The add button hides once all three rows are shown, and comes back after any delete.
        setViewVisible(addPrice, activeTypeCount < 3);
        ViewHelper.logTest("addOrDeleteItem", addItem + " , " + activeTypeCount);
    }

    private void showUnitPicker(int itemIndex) {
        CommonSelectDialog dialog = new CommonSelectDialog(getContext());
        dialog.setItems(units);
        // Choosing a unit records it for that row and empties the row's price, so an old number is
        // not kept under a new unit.
        dialog.setOnSelectListener(pos -> {
            unitNames[itemIndex] = units[pos];
            unitViews[itemIndex].setText(unitNames[itemIndex]);
            priceEdits[itemIndex].setText("");
        });
    }

    public interface PriceListener {
        void onPricesConfirmed(int[] prices, String[] units);
    }

    public SetRentPriceDialog(@NonNull Context context, PriceListener listener) {
        super(context);
        this.listener = listener;
        show();
    }


    public void submitPrices() {
        hasPrice = false;
        String priceText;
        // Rows are read in index order. The first entry that fails to parse ends the submit before
        // the listener is called, even if other rows were valid.
        for (int a = 0; a < priceEdits.length; a++) {
            priceText = EditTextUtils.getTrimmedText((TextView) priceEdits[a]);
            if (!TextUtils.isEmpty(priceText)) {
                hasPrice = true;
                try {
                    // Only whole numbers within int range parse. Other text throws, is logged,
                    // and stops the submit with a message.
                    prices[a] = Integer.valueOf(priceText);
                } catch (Exception e) {
                    ViewHelper.logTest(" priceList[a]", e.toString());
                    ViewHelper.showToast("请输入正确的价格");
                    return;
                }
            }
        }
        // This is reached only if every non-empty entry parsed. It fails only when all three edits
        // were empty after trimming.
        if(!hasPrice){
            ViewHelper.showToast("请至少输入一种价格");
            return;
        }
        // The listener receives the fixed units array, indexed like prices.
        listener.onPricesConfirmed(prices, units);
        dismiss();
    }

    private void setViewVisible(View view, boolean show) {
        ViewHelper.setVisibleOrGone(view, show);
    }
}
