/*
 * Shows a company's profile form, loads the saved profile from the server when it opens, and posts
 * the edited profile back. onCreate copies the logged-in user's entries into mParamMap, and that
 * map is sent with every request, so both the load and the save carry the user entries plus
 * "act"="add". Nature, trade, area and scale are chosen in separate picker screens, and
 * onActivityResult stores each picked ID next to the label it shows. Saving runs prepareView, then
 * checkItems, then saveCompanyInfo, which pairs the IDs with the trimmed texts and closes the
 * screen when the server reports status "1".
 */
package com.aa123.activity.gongsi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.jianli.SearchResumesExpAty;
import com.aa123.activity.zhiwei.AreaFirstlevelAty;
import com.aa123.activity.zhiwei.TradeLevelAty;
import com.aa123.beans.CompanyProfile;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyBaseInfoAty extends Activity implements View.OnClickListener {
    /**
     * Picker intents, rebuilt on every click; nature and scale both open SearchResumesExpAty and
     * differ only in the "from_where" extra.
     */
    private Intent mqyxingzhi_Intent, mqyhangye_Intent, mdiqu_Intent, mguimo_Intent;

    /**
     * Holds only the latest request; requestData and saveCompanyInfo each overwrite it, so
     * onDestroy can cancel only the most recent one.
     */
    private HttpRequesterTask mhttpRequesterTask;

    private EditText mgongsiname_edit;//公司名称
    private TextView mqiyexingzhi_text;//企业性质
    private TextView mhangye_text;//所属行业
    private TextView mdiqu_text;//所在地区
    private TextView mgongsiguimo_text;//公司规模
    private EditText mgongsijieshao_edit;//公司描述信息
    private EditText mlianxiren_edit;//联系人姓名
    private EditText mmail_edit, mphone_edit, mdizhi_edit;//邮箱,电话，地址

    private Button lianxibaocun_btn;//联系信息保存
    private Button postqyfanhui_btn, bianji_btn;//退出，编辑

    /** 公司资料Post变量 */
    private String mgongsiname_string, mqyxingzhi_string, mhangye_string, mdiqu_string, mgongsiguimo_string, //详细信息
            mgongsijieshao_string, lianxiren_string, lianxiemail_string, lianxiphone_string, lianxiaddress_string;
    /** 公司编辑模块Param */
    private String mqyxingzhiID_string, mhangyeID_string, mdiqudaID_string, mdiquxiaoID_string, mgongsiguimoID_string;
    /** 请求参数 */
    private Map<String, String> mParamMap = new HashMap<String, String>();
    /** 等待框 */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_job_aty_qiye);

        // Copying the entries, instead of using sUserMap directly, keeps later puts such as "act"
        // and the profile fields out of the shared user map.
        mParamMap = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : MyApp.getInstance().sUserMap.entrySet()) {
            mParamMap.put(entry.getKey(), entry.getValue());
        }

        // Views must be bound before requestData, because its callback writes into them through
        // fillData.
        initView();
        // 获取公司资料
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.postqy_fanhui:
            CompanyBaseInfoAty.this.finish();
            break;
        case R.id.qiyexingzhi_text:
            mqyxingzhi_Intent = new Intent(this, SearchResumesExpAty.class);
            mqyxingzhi_Intent.putExtra("from_where", "qiyexingzhi");
            // The clicked view's ID doubles as the request code, and onActivityResult switches on
            // the same IDs to know which field a result belongs to.
            startActivityForResult(mqyxingzhi_Intent, R.id.qiyexingzhi_text);
            break;
        case R.id.suoshuhangye_text:
            mqyhangye_Intent = new Intent(this, TradeLevelAty.class);
            mqyhangye_Intent.putExtra("from_where", "JobIntent");
            startActivityForResult(mqyhangye_Intent, R.id.suoshuhangye_text);
            break;
        case R.id.suozaidiqu_text:
            mdiqu_Intent = new Intent(this, AreaFirstlevelAty.class);
            mdiqu_Intent.putExtra("from_where", "JobIntent");
            startActivityForResult(mdiqu_Intent, R.id.suozaidiqu_text);
            break;
        case R.id.gongsiguimo_text:
            mguimo_Intent = new Intent(this, SearchResumesExpAty.class);
            mguimo_Intent.putExtra("from_where", "qiyeguimo");
            startActivityForResult(mguimo_Intent, R.id.gongsiguimo_text);
            break;
        case R.id.postqy_bianji:
            // Edit only reveals the save button; the save button is also shown when loading the
            // profile fails.
            lianxibaocun_btn.setVisibility(View.VISIBLE);
            break;
        case R.id.qylianxibaocun_btn:
            // 获得输入信息
            prepareView();

            // Nothing is sent unless every field passes, and checkItems has already shown a toast
            // for the first field that failed.
            if (checkItems()) {
                // 保存公司数据
                saveCompanyInfo();
            }
            break;
        default:
            break;
        }
    }

    /** 明细数据检查 */
    private boolean checkItems() {
        // Fields are checked in form order and only the first empty one is reported; text is
        // trimmed, so "   " counts as empty. Example: with name filled and nature blank, the
        // nature toast shows and false is returned without looking at later fields.
        boolean ret = false;
        if (mgongsiname_edit.getText() != null && !mgongsiname_edit.getText().toString().trim().equals("")) {
            if (mqiyexingzhi_text.getText() != null && !mqiyexingzhi_text.getText().toString().trim().equals("")) {
                if (mhangye_text.getText() != null && !mhangye_text.getText().toString().trim().equals("")) {
                    if (mdiqu_text.getText() != null && !mdiqu_text.getText().toString().trim().equals("")) {
                        if (mgongsiguimo_text.getText() != null && !mgongsiguimo_text.getText().toString().trim().equals("")) {
                            if (mgongsijieshao_edit.getText() != null && !mgongsijieshao_edit.getText().toString().trim().equals("")) {
                                if (mlianxiren_edit.getText() != null && !mlianxiren_edit.getText().toString().trim().equals("")) {
                                    if (mmail_edit.getText() != null && !mmail_edit.getText().toString().trim().equals("")) {
                                        if (mphone_edit.getText() != null && !mphone_edit.getText().toString().trim().equals("")) {
                                            if (mdizhi_edit.getText() != null && !mdizhi_edit.getText().toString().trim().equals("")) {
                                                ret = true;
                                            } else {
                                                Toast.makeText(CompanyBaseInfoAty.this, " 联系地址不能为空！", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        } else {
                                            Toast.makeText(CompanyBaseInfoAty.this, " 联系电话不能为空！", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(CompanyBaseInfoAty.this, " 联系邮箱不能为空！", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(CompanyBaseInfoAty.this, " 联系人不能为空！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CompanyBaseInfoAty.this, " 公司介绍不能为空！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CompanyBaseInfoAty.this, " 公司规模不能为空！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CompanyBaseInfoAty.this, " 所属地区不能为空！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CompanyBaseInfoAty.this, " 所属行业不能为空！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CompanyBaseInfoAty.this, " 企业性质不能为空！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(CompanyBaseInfoAty.this, " 公司名称不能为空！", Toast.LENGTH_SHORT).show();
        }
        return ret;
    }

    /** 保存公司基本资料信息 **/
    private void saveCompanyInfo() {
        HttpCallBack<Object> httpCallBack = new HttpCallBack<Object>() {

            @Override
            public void OnStart() {
                // The dialog shown here is the one the other callbacks close; each show builds a
                // new dialog and replaces the reference.
                showProgressBar(true, "正在加载数据，请稍候...");
            }

            @Override
            public void OnException(Exception e) {
                showProgressBar(false, "" + e.getMessage());
                Toast.makeText(CompanyBaseInfoAty.this, "操作异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDoing() {
            }

            @Override
            public Object OnComplete(List<Object> alist) {
                showProgressBar(false, "操作完成...");
                // Response list layout as read here: index 0 is the status, where "1" means
                // success, and index 1 is the server's message for any other status.
                if (alist != null && alist.size() != 0) {
                    if (alist.get(0).toString().equals("1")) {
                        Toast.makeText(CompanyBaseInfoAty.this, "保存成功", Toast.LENGTH_LONG).show();
                        CompanyBaseInfoAty.this.finish();

                    } else {
                        Toast.makeText(CompanyBaseInfoAty.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CompanyBaseInfoAty.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        };
        String url = "https://www.recruit-portal.example/android1_1/company/company_info_save.php";
        // Keys and values are paired by index, so both arrays must stay the same length (15) and
        // in the same order; for example nature pairs with mqyxingzhiID_string and nature_cn with
        // mqyxingzhi_string.
        String[] qiyeziliaokey = new String[] { "companyname", "nature", "nature_cn", "trade", "trade_cn", "district",
                "sdistrict", "district_cn", "scale", "scale_cn", "contents", "contact", "email", "address", "telephone" };
        String[] qyyeziliaovalue = new String[] { mgongsiname_string, mqyxingzhiID_string, mqyxingzhi_string, mhangyeID_string,
                mhangye_string, mdiqudaID_string, mdiquxiaoID_string, mdiqu_string, mgongsiguimoID_string, mgongsiguimo_string,
                mgongsijieshao_string, lianxiren_string, lianxiemail_string, lianxiaddress_string, lianxiphone_string, };

        // Writes into the shared map, which still holds the user entries and the "act" value that
        // requestData put there.
        for (int i = 0; i < qiyeziliaokey.length; i++) {
            mParamMap.put(qiyeziliaokey[i], qyyeziliaovalue[i]);
        }
        mhttpRequesterTask = new HttpRequesterTask(httpCallBack, mParamMap);
        mhttpRequesterTask.execute(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any result that carries an Intent is applied, and a picker
        // closed without data changes nothing.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
            case R.id.qiyexingzhi_text:
                // Nature and scale return a flat "item_select" label with its "item_select_id";
                // trade and area return "first_*"/"second_*" values in the extras bundle.
                mqyxingzhi_string = data.getStringExtra("item_select");
                mqyxingzhiID_string = data.getStringExtra("item_select_id");
                mqiyexingzhi_text.setText(mqyxingzhi_string);
                break;
            case R.id.suoshuhangye_text:
                if (bundle != null) {
                    mhangyeID_string = bundle.getString("first_id");
                    // Only the first-level trade is used; its label goes to the view and
                    // prepareView later reads it back as the trade text.
                    mhangye_text.setText(bundle.getString("first_cn"));
                }
                break;
            case R.id.suozaidiqu_text:
                if (bundle != null) {
                    // An empty second level shows just the first name; otherwise both are joined,
                    // for example first_cn "A" and second_cn "B" show as "A/B".
                    if ("".equals(bundle.getString("second_cn"))) {
                        mdiqu_text.setText(bundle.getString("first_cn"));
                    } else {
                        mdiqu_text.setText(bundle.getString("first_cn") + "/" + bundle.getString("second_cn"));
                    }

                    mdiqudaID_string = bundle.getString("first_id");
                    // An empty second-level ID is sent as "0", so a first-level-only area posts
                    // sdistrict "0".
                    mdiquxiaoID_string = "".equals(bundle.getString("second_id")) ? "0" : bundle.getString("second_id");
                }
                break;
            case R.id.gongsiguimo_text:
                mgongsiguimo_string = data.getStringExtra("item_select");
                mgongsiguimoID_string = data.getStringExtra("item_select_id");
                mgongsiguimo_text.setText(mgongsiguimo_string);
                break;

            default:
                break;
            }
        }

    }

    /** 公司资料获取 **/
    public void requestData() {
        // Loads the current profile. On success the form is prefilled; on a non-"1" status the
        // save button is shown so a new profile can be entered.
        HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

            @Override
            public void OnStart() {
                showProgressBar(true, "正在加载数据，请稍候...");
            }

            @Override
            public void OnException(Exception e) {
                showProgressBar(false, "" + e.getMessage());
                Toast.makeText(CompanyBaseInfoAty.this, "操作异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDoing() {
            }

            @Override
            public Object OnComplete(List<Object> alist) {
                showProgressBar(false, "操作完成...");

                if (alist != null && alist.size() != 0) {
                    if (alist.get(0).toString().equals("1")) {
                        // Index 2 holds the profile as a JSON string, which fastjson maps onto
                        // CompanyProfile.
                        CompanyProfile company = JSON.parseObject(alist.get(2).toString(), CompanyProfile.class);
                        if (company != null) {
                            fillData(company);
                        }
                    } else {
                        lianxibaocun_btn.setVisibility(View.VISIBLE);
                        Toast.makeText(CompanyBaseInfoAty.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CompanyBaseInfoAty.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        };

        String url = "https://www.recruit-portal.example/android1_1/company/company_jobs_add.php";
        // Stays in mParamMap after this call, so the later save request also carries "act"="add".
        mParamMap.put("act", "add");
        mhttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
        mhttpRequesterTask.execute(url);
    }

    /**
     * Binds the ten input views and registers this activity as the click handler for the four
     * picker fields and the three buttons that onClick handles.
     */
    private void initView() {

        mgongsiname_edit = (EditText) findViewById(R.id.gongsiname_edit);
        mgongsijieshao_edit = (EditText) findViewById(R.id.qyjieshao_edit);
        mlianxiren_edit = (EditText) findViewById(R.id.qylianxiren_edit);
        mmail_edit = (EditText) findViewById(R.id.qylianxiyouxiang_edit);
        mphone_edit = (EditText) findViewById(R.id.qylianxidianhua_edit);
        mdizhi_edit = (EditText) findViewById(R.id.qylianxidizhi_edit);

        mqiyexingzhi_text = (TextView) findViewById(R.id.qiyexingzhi_text);
        mqiyexingzhi_text.setOnClickListener(this);

        mhangye_text = (TextView) findViewById(R.id.suoshuhangye_text);
        mhangye_text.setOnClickListener(this);

        mdiqu_text = (TextView) findViewById(R.id.suozaidiqu_text);
        mdiqu_text.setOnClickListener(this);

        mgongsiguimo_text = (TextView) findViewById(R.id.gongsiguimo_text);
        mgongsiguimo_text.setOnClickListener(this);

        lianxibaocun_btn = (Button) findViewById(R.id.qylianxibaocun_btn);
        lianxibaocun_btn.setOnClickListener(this);

        postqyfanhui_btn = (Button) findViewById(R.id.postqy_fanhui);
        postqyfanhui_btn.setOnClickListener(this);
        bianji_btn = (Button) findViewById(R.id.postqy_bianji);
        bianji_btn.setOnClickListener(this);

    }

    /*** 读取输入信息 ***/
    private void prepareView() {

        // Reads from the views rather than from earlier picker results, so whatever is shown at
        // save time is what gets posted; the IDs are not touched here.
        mgongsiname_string = mgongsiname_edit.getText().toString().trim();
        mqyxingzhi_string = mqiyexingzhi_text.getText().toString().trim();
        mhangye_string = mhangye_text.getText().toString().trim();
        mdiqu_string = mdiqu_text.getText().toString().trim();
        mgongsiguimo_string = mgongsiguimo_text.getText().toString().trim();
        mgongsijieshao_string = mgongsijieshao_edit.getText().toString().trim();
        lianxiren_string = mlianxiren_edit.getText().toString().trim();
        lianxiemail_string = mmail_edit.getText().toString().trim();
        lianxiphone_string = mphone_edit.getText().toString().trim();
        lianxiaddress_string = mdizhi_edit.getText().toString().trim();

    }

    /** 公司基本资料填充 */
    public void fillData(CompanyProfile company) {

        // Each field is filled only when its value is not the empty string, so empty server values
        // leave the view as it is.
        if (!"".equals(company.getCompanyname())) {
            mgongsiname_edit.setText(company.getCompanyname());
        }

        if (!"".equals(company.getNature_cn())) {
            mqiyexingzhi_text.setText(company.getNature_cn());
            // The ID is stored together with its label so a save without reopening the picker
            // still posts the server's ID.
            mqyxingzhiID_string = company.getNature();
        }

        if (!"".equals(company.getTrade_cn())) {
            mhangyeID_string = company.getTrade();
            mhangye_string = company.getTrade_cn();
            mhangye_text.setText(mhangye_string);
        }

        if (!"".equals(company.getDistrict_cn())) {
            mdiqudaID_string = company.getDistrict();
            // Both area levels are kept so sdistrict survives a save; the view shows only
            // district_cn as sent by the server.
            mdiquxiaoID_string = company.getSdistrict();
            mdiqu_text.setText(company.getDistrict_cn());
        }

        if (!"".equals(company.getScale_cn())) {
            mgongsiguimoID_string = company.getScale();
            mgongsiguimo_text.setText(company.getScale_cn());
        }
        if (!"".equals(company.getContents())) {
            mgongsijieshao_edit.setText(company.getContents());
        }
        if (!"".equals(company.getContact())) {
            mlianxiren_edit.setText(company.getContact());
        }
        if (!"".equals(company.getEmail())) {
            mmail_edit.setText(company.getEmail());
        }
        if (!"".equals(company.getAddress())) {
            mdizhi_edit.setText(company.getAddress());
        }
        if (!"".equals(company.getTelephone())) {
            mphone_edit.setText(company.getTelephone());
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancels the outstanding request when the screen goes away, so its callbacks do not run
        // against a destroyed activity.
        if (mhttpRequesterTask != null && !mhttpRequesterTask.isCancelled()) {
            mhttpRequesterTask.cancel(true);
        }
    }

    /** 显示进度框 */
    private void showProgressBar(boolean show, String message) {
        // When show is false the message is ignored and the last created dialog is closed, so
        // every hide call expects an earlier show call.
        if (show) {
            progressDialog = new ProgressDialog(CompanyBaseInfoAty.this);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
    }

}
