/*
 * Adds or edits a delivery address on one screen. initView decides the mode once: address is set
 * only when editAddress is true and the Address extra is an AddressListBean. That field then
 * chooses between addAddress and editAddress in save and is what makes delete possible. The area
 * is held in province, city and county, filled through setArea from the edited address or from the
 * chooseArea dialog. Each successful add, edit or delete ends in done, which posts the refresh
 * event, sets RESULT_OK and finishes.
 */
package com.calmevex.training.module.my.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.baseclass.rx.RxBus;
import com.github.customview.MyEditText;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.AddressListBean;
import com.calmevex.training.module.my.bean.AddressObj;
import com.calmevex.training.module.my.bean.AddressTag;
import com.calmevex.training.module.my.event.RefreshAddressEvent;
import com.calmevex.training.module.my.network.ApiRequest;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The address editor for every caller, with the tag, the default switch and delete. Opened with
 * "editAddress"=true and "Address" (an AddressListBean) it edits or deletes that address;
 * otherwise it adds one. After a change it posts RefreshAddressEvent and returns the saved address
 * as the "bean" extra (its JSON), which ApplyDetailsActivity reads when it opens this screen to add
 * an address.
 */
public class AddAddressActivity extends BaseActivity {
    MyEditText et_editaddress_name;
    MyEditText et_editaddress_phone;
    TextView tv_editaddress_area;
    MyEditText et_editaddress_detail;
    TextView tv_label;
    SwitchButton sb_address_default;
    TextView app_right_tv;

    /**
     * Null in add mode. When it is non-null, save sends its id for an update and delete reads its
     * id.
     */
    private AddressListBean address;
    /**
     * A null province means no area has been chosen, and save rejects that. city and county are
     * not checked there; the dialog passes all three only when each is non-empty, and edit mode
     * takes them from the address.
     */
    private String province;
    private String city;
    private String county;

    @Override
    protected int getContentView() {
        return R.layout.act_add_address;
    }

    @Override
    protected void initView() {
        Serializable extra = getIntent().getSerializableExtra("Address");
        // Both checks must pass. editAddress alone, with a missing or wrongly typed extra, falls
        // back to add mode instead of failing on the cast.
        if (getIntent().getBooleanExtra("editAddress", false) && extra instanceof AddressListBean) {
            address = (AddressListBean) extra;
        }
        if (address == null) {
            setAppTitle("新增地址");
            findViewById(R.id.ll_delete_address).setVisibility(View.GONE);
            // Returning early leaves the form blank in add mode and hides the delete row, which
            // keeps delete and its address.getId() call out of reach.
            return;
        }
        setAppTitle("编辑地址");
        et_editaddress_name.setText(address.getConsignee());
        et_editaddress_phone.setText(address.getPhone());
        setArea(address.getProvince(), address.getCity(), address.getCounty());
        et_editaddress_detail.setText(address.getAddressDetail());
        tv_label.setText(address.getTag());
        // "2" means default, the same code save sends. Any other value, including null, leaves the
        // switch off.
        sb_address_default.setChecked("2".equals(address.getIsDefault()));
    }

    @Override
    protected void initData() {
    }

    private void setArea(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
        // Joined with single spaces, so the parts A, B and C show as "A B C".
        tv_editaddress_area.setText(province + " " + city + " " + county);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_editaddress_area:
                chooseArea();
                break;
            case R.id.ll_address_tag:
                chooseTag();
                break;
            case R.id.app_right_tv:
                save();
                break;
            case R.id.ll_delete_address:
                delete();
                break;
        }
    }

    /**
     * Province, city and county, typed into one dialog.
     */
    private void chooseArea() {
        LinearLayout fields = new LinearLayout(mContext);
        fields.setOrientation(LinearLayout.VERTICAL);
        // Three fields in the fixed order province, city, county. The index ties each hint to its
        // current value and to the matching setArea argument.
        EditText[] parts = new EditText[3];
        String[] hints = {"省", "市", "区/县"};
        String[] values = {province, city, county};
        for (int i = 0; i < 3; i++) {
            parts[i] = new EditText(mContext);
            parts[i].setHint(hints[i]);
            parts[i].setText(values[i]);
            fields.addView(parts[i]);
        }
        new AlertDialog.Builder(mContext).setTitle("所在地区").setView(fields)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // All three parts must be filled. Otherwise a message is shown and the stored
                    // area stays unchanged.
                    if (getSStr(parts[0]).isEmpty() || getSStr(parts[1]).isEmpty() || getSStr(parts[2]).isEmpty()) {
                        showMsg("请填写完整的地区");
                        return;
                    }
                    setArea(getSStr(parts[0]), getSStr(parts[1]), getSStr(parts[2]));
                }).show();
    }

    private void chooseTag() {
        // The tags are fetched from the server on each tap. A null or empty list shows no dialog
        // and leaves the current label.
        ApiRequest.getListTag(new MyCallBack<AddressTag>(mContext) {
            @Override
            public void onSuccess(AddressTag tags) {
                List<String> list = tags.getTagList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                String[] items = list.toArray(new String[0]);
                // which is the index into items, so the chosen string goes into tv_label and is
                // later sent as the tag by save.
                new AlertDialog.Builder(mContext).setTitle("标签")
                        .setItems(items, (dialog, which) -> tv_label.setText(items[which])).show();
            }
        });
    }

    private void save() {
        String name = getSStr(et_editaddress_name);
        String phone = getSStr(et_editaddress_phone);
        String detail = getSStr(et_editaddress_detail);
        // The province null check stands in for the whole area check. Name, phone and detail must
        // each be non-empty as returned by getSStr.
        if (name.isEmpty() || phone.isEmpty() || province == null || detail.isEmpty()) {
            showMsg("请填写完整的收货信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("consignee", name);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        map.put("addressDetail", detail);
        // The tag is whatever tv_label shows at save time, whether a chosen tag, the edited
        // address's tag or the layout's text.
        map.put("tag", tv_label.getText().toString());
        // "2" marks the default and "1" the others; initView reads back the same codes.
        map.put("isDefault", sb_address_default.isChecked() ? "2" : "1");
        showLoading();
        if (address == null) {
            ApiRequest.addAddress(map, new MyCallBack<AddressListBean>(mContext) {
                @Override
                public void onSuccess(AddressListBean saved) {
                    // addAddress answers with the saved address, and done returns it to the
                    // caller.
                    done(saved);
                }
            });
        } else {
            // The id is added only in edit mode, which makes the same map an update of that
            // address.
            map.put("id", address.getId());
            ApiRequest.editAddress(map, new MyCallBack<AddressObj>(mContext) {
                @Override
                public void onSuccess(AddressObj obj) {
                    // Passing null means the caller gets RESULT_OK with no bean extra.
                    done(null);
                }
            });
        }
    }

    private void delete() {
        Map<String, String> map = new HashMap<>();
        // Reached only from the delete row, which initView hides in add mode, so address is
        // non-null here.
        map.put("id", address.getId());
        showLoading();
        ApiRequest.deleteAddress(map, new MyCallBack<AddressObj>(mContext) {
            @Override
            public void onSuccess(AddressObj obj) {
                done(null);
            }
        });
    }

    /**
     * After a change: the lists reload, and an added address goes back to the caller.
     */
    private void done(AddressListBean saved) {
        // Posted before finishing, so screens that list addresses reload after an add, an edit or
        // a delete.
        RxBus.getInstance().post(new RefreshAddressEvent());
        if (saved != null) {
            Intent data = new Intent();
            // Serialised with fastjson, so the caller receives a String extra that it parses back,
            // not the object itself.
            data.putExtra("bean", JSON.toJSONString(saved));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
