/*
 * Builds the job-posting screen, which either publishes a new job or edits an existing one, and
 * sends one accumulated parameter map to the company jobs endpoint. onCreate copies the app-wide
 * user entries into mParamMap and reads the intent extras. In edit mode it first loads the job and
 * merges its fields through fillData. Each of the three section screens (base info, requirements,
 * contact) returns key and value arrays that onActivityResult merges into the same map.
 * saveJobInfo then sets the action and posts the whole map, so whatever each step wrote last is
 * what the server receives.
 */
package com.aa123.activity.gongsi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.ZWJSInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyPublishJobAty extends Activity implements View.OnClickListener {

    public static final String TAG = "PostJobAty";
    private Intent mjiben_intent, mzhiwei_Intent, mlianxi_Intent;
    private RelativeLayout mjiben_layout, mzhiwei_layout, mlianxi_layout,
            mqiyeziliao_layout;

    private ImageView yulan_imageView;
    private TextView yulan_textView;
    public final int rela1 = 1, rela2 = 2;
    private Button mtijiao_btn, mpostfanhui_btn;
    private EditText post_editText;
    /**
     * These arrays are static, so every instance shares them; onCreate gives them fresh arrays and
     * onDestroy swaps them for empty ones.
     */
    public static String[] zhiweivalue;

    public static String[] jibenvalue;
    public static String[] updjibenvalue = new String[9];
    public static String post_string;
    private HttpRequesterTask mhttpRequesterTask;
    /**
     * The single request body used for both the load and the save: user entries, then loaded
     * fields, then section results, each overwriting earlier keys of the same name.
     */
    private Map<String, String> mParamMap = new HashMap<>();
    private ProgressDialog progressDialog;
    private TextView jiben_textView, lianxi_textView, zhiwei_textView, txt_toptitle;
    private String zhiweiID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_job_aty);

        zhiweivalue = new String[15];
        jibenvalue = new String[8];
        updjibenvalue = new String[9];

        // Copies entry by entry into this activity's own map, so the later puts for act, id and
        // job fields never touch the shared user map.
        for (Map.Entry<String, String> entry : MyApp.getInstance().sUserMap.entrySet()) {
            mParamMap.put(entry.getKey(), entry.getValue());
        }
        // Null when the caller passed no id; requestData and the section intents forward it as is.
        zhiweiID = getIntent().getStringExtra("zhiweiID");

        initView();
        prepareView();
        // 检查是否是编辑职位
        if ("editjobs".equals(getIntent().getStringExtra("from_where"))) {
            txt_toptitle.setText("修改职位");
            jiben_textView.setText("修改");
            zhiwei_textView.setText("修改");
            lianxi_textView.setText("修改");
            // 请求服务器数据
            requestData();
        } else {
            // The key is stored even when the extra is missing; only in edit mode does the
            // add_mode key wait for fillData.
            mParamMap.put("add_mode", getIntent().getStringExtra("add_mode"));
            // 手动添加填写了联系方式，同样不为空
            if (getIntent().getStringExtra("contact") != null) {
                lianxi_textView.setText("修改");
                mParamMap.put("contact", getIntent().getStringExtra("contact"));
                mParamMap.put("email", getIntent().getStringExtra("email"));
                mParamMap.put("address", getIntent().getStringExtra("address"));
                mParamMap.put("telephone", getIntent().getStringExtra("telephone"));
                mParamMap.put("qq", getIntent().getStringExtra("qq"));
            }
        }

    }

    /**
     * Posts act=editjobs with the job id and expects a list back: index 0 is the status (success
     * when it equals "1"), index 1 an error message and index 2 the job as JSON.
     */
    private void requestData() {
        HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

            @Override
            public void OnStart() {
                showProgressBar(true, "正在加载数据，请稍候...");
            }

            @Override
            public void OnException(Exception e) {
                showProgressBar(false, e.getMessage() + "");
                Toast.makeText(CompanyPublishJobAty.this,
                        "操作异常", 1000).show();
            }

            @Override
            public void onDoing() {

            }

            @Override
            public Object OnComplete(List<Object> alist) {
                showProgressBar(false, "操作完成...");

                if (alist != null && alist.size() > 0) {
                    // 成功
                    if ("1".equals(alist.get(0).toString())) {

                        // Index 2 is read only on success, so an error reply needs just the status
                        // and the message.
                        ZWJSInfo zwjsInfo = JSON.parseObject(alist.get(2).toString(),
                                ZWJSInfo.class);
                        if (zwjsInfo != null) {
                            fillData(zwjsInfo);
                        }
                    }
                    // 失败
                    else {
                        Toast.makeText(CompanyPublishJobAty.this,
                                alist.get(1).toString() + "", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(CompanyPublishJobAty.this, "操作失败",
                            Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        };
        String url = "https://www.jobsite.example/android1_1/company/company_jobs_add.php";
        // act stays in the map after this load; saveJobInfo overwrites it with the save action
        // before posting.
        mParamMap.put("act", "editjobs");
        mParamMap.put("id", zhiweiID);

        mhttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
        mhttpRequesterTask.execute(url);
    }

    /**
     * Seeds the map with every stored field, so saving without opening a section resubmits the job
     * unchanged. Its add_mode put is the marker that saveJobInfo checks in edit mode.
     */
    public void fillData(ZWJSInfo zwjsInfo) {

        mParamMap.put("add_mode", zwjsInfo.getAdd_mode());

        // 填充基本信息
        mParamMap.put("jobs_name", zwjsInfo.getJobs_name());
        mParamMap.put("sex", zwjsInfo.getSex());
        mParamMap.put("sex_cn", zwjsInfo.getSex_cn());
        mParamMap.put("nature", zwjsInfo.getNature());
        mParamMap.put("nature_cn", zwjsInfo.getNature_cn());
        mParamMap.put("graduate", zwjsInfo.getGraduate());
        mParamMap.put("amount", zwjsInfo.getAmount());
        mParamMap.put("category_cn", zwjsInfo.getCategory_cn());
        mParamMap.put("topclass", zwjsInfo.getTopclass());
        mParamMap.put("category", zwjsInfo.getCategory());
        mParamMap.put("subclass", zwjsInfo.getSubclass());
        mParamMap.put("district_cn", zwjsInfo.getDistrict_cn());
        mParamMap.put("district", zwjsInfo.getDistrict());
        mParamMap.put("sdistrict", zwjsInfo.getSdistrict());

        // 填充职位信息
        mParamMap.put("education", String.valueOf(zwjsInfo.getEducation()));
        mParamMap.put("education_cn", zwjsInfo.getEducation_cn());
        mParamMap.put("experience", zwjsInfo.getExperience());
        mParamMap.put("experience_cn", zwjsInfo.getExperience_cn());
        mParamMap.put("wage", zwjsInfo.getWage());
        mParamMap.put("wage_cn", zwjsInfo.getWage_cn());
        mParamMap.put("tag", zwjsInfo.getTag());
        mParamMap.put("contents", zwjsInfo.getContents());

        // 填充联系信息
        mParamMap.put("contact", zwjsInfo.getContact());
        mParamMap.put("email", zwjsInfo.getEmail());
        mParamMap.put("address", zwjsInfo.getAddress());
        mParamMap.put("telephone", zwjsInfo.getTelephone());
        mParamMap.put("qq", zwjsInfo.getQq());
    }

    /**
     * Must run after initView, because the listeners are attached to views that initView looks up.
     */
    private void prepareView() {
        mjiben_layout.setOnClickListener(this);
        mzhiwei_layout.setOnClickListener(this);
        mlianxi_layout.setOnClickListener(this);
        mtijiao_btn.setOnClickListener(this);
        mpostfanhui_btn.setOnClickListener(this);

    }

    private void initView() {
        txt_toptitle = (TextView) findViewById(R.id.txtTopTitle);
        mjiben_layout = (RelativeLayout) findViewById(R.id.jibenxinxi_layout);
        mzhiwei_layout = (RelativeLayout) findViewById(R.id.zhiweiyaoqiu_layout);
        mlianxi_layout = (RelativeLayout) findViewById(R.id.lianxifangshi_layout);

        jiben_textView = (TextView) findViewById(R.id.jibenwanzheng_textview);
        zhiwei_textView = (TextView) findViewById(R.id.zhiweiwanzheng_textview);
        lianxi_textView = (TextView) findViewById(R.id.lianxiwanzheng_textview);
        mtijiao_btn = (Button) findViewById(R.id.fabuzhiweitijiao);
        mpostfanhui_btn = (Button) findViewById(R.id.post_fanhui);

    }

    @Override
    public void onClick(View v) {
        // Each section is started with its own layout id as the request code, and onActivityResult
        // switches on those same ids to tell the replies apart.
        switch (v.getId()) {
            case R.id.post_fanhui:
                finish();
                break;
            case R.id.jibenxinxi_layout:
                mjiben_intent = new Intent(CompanyPublishJobAty.this,
                        JobBaseInfoAty.class);
                // post_string is a static field; nothing in this class assigns it, so it carries
                // whatever value it already holds.
                mjiben_intent.putExtra("postname", post_string);
                mjiben_intent.putExtra("zhiweiID", zhiweiID);
                startActivityForResult(mjiben_intent, R.id.jibenxinxi_layout);
                break;
            case R.id.zhiweiyaoqiu_layout:
                // The requirements section stays closed while the base-info label still reads
                // "填写". The label changes only when base info comes back or edit mode relabels it.
                if (jiben_textView.getText().toString().equals("填写")) {
                    Toast.makeText(CompanyPublishJobAty.this, "请您先完善职位信息", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                mzhiwei_Intent = new Intent(CompanyPublishJobAty.this,
                        JobRequireAty.class);
                mzhiwei_Intent.putExtra("zhiweiID", zhiweiID);
                startActivityForResult(mzhiwei_Intent, R.id.zhiweiyaoqiu_layout);
                break;
            case R.id.lianxifangshi_layout:
                mlianxi_Intent = new Intent(CompanyPublishJobAty.this,
                        JobContactAty.class);
                mlianxi_Intent.putExtra("zhiweiID", zhiweiID);
                startActivityForResult(mlianxi_Intent, R.id.lianxifangshi_layout);
                break;


            case R.id.fabuzhiweitijiao:
                saveJobInfo();

                break;

            default:
                break;
        }

    }

    /**
     * Slides the preview text in from one parent width to the right (x factor 1 down to 0) while
     * fading it from 0 to 1. Only the translation is given the 3000 ms duration.
     */
    public void startAnim() {
        AnimationSet animslideIn = new AnimationSet(true);
        Animation myalphaAnimation0, mytranslateanimup0;
        mytranslateanimup0 = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.f, Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                0f);
        myalphaAnimation0 = new AlphaAnimation(0.f, 1.f);
        animslideIn.addAnimation(mytranslateanimup0);
        animslideIn.addAnimation(myalphaAnimation0);

        mytranslateanimup0.setDuration(3000);
        yulan_textView.startAnimation(animslideIn);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case R.id.jibenxinxi_layout:
                if (data != null) {
                    jiben_textView.setText(data.getExtras().getString("wanzheng"));

                    String[] jibeninfokey = data.getExtras().getStringArray("jinbenInfokey");
                    String[] jibeninfovalue = data.getExtras()
                            .getStringArray("jinbenInfovalue");
                    // Pairs key i with value i. For example, keys {"jobs_name"} and values
                    // {"Clerk"} replace the loaded jobs_name, so the value array must be at least
                    // as long as the key array.
                    for (int i = 0; i < jibeninfokey.length; i++) {
                        mParamMap.put(jibeninfokey[i], jibeninfovalue[i]);
                    }
                }

                break;
            case R.id.zhiweiyaoqiu_layout:
                if (data != null) {
                    zhiwei_textView.setText(data.getExtras().getString("wanzheng"));

                    String[] zhiweiInfokey = data.getExtras().getStringArray("zhiweiInfokey");
                    String[] zhiweiInfovalue = data.getExtras().getStringArray("zhiweiInfovalue");
                    for (int i = 0; i < zhiweiInfokey.length; i++) {
                        mParamMap.put(zhiweiInfokey[i], zhiweiInfovalue[i]);
                    }
                }
                break;
            case R.id.lianxifangshi_layout:

                if (data != null) {
                    lianxi_textView.setText(data.getExtras().getString("wanzheng"));

                    // Reads the arrays straight from the Intent rather than through getExtras,
                    // with the same result.
                    String[] lianxikey = data.getStringArrayExtra("lianxikey");
                    String[] lianxivalue = data.getStringArrayExtra("lianxivalue");
                    for (int i = 0; i < lianxikey.length; i++) {
                        mParamMap.put(lianxikey[i], lianxivalue[i]);
                    }
                }
                break;
            default:
                break;

        }

    }

    /**
     * Posts the accumulated map to the same endpoint as the load. The act value (editjobs_save or
     * save) tells the server whether to update the job named by id or to create a new one.
     */
    public void saveJobInfo() {

        // 检查是否是编辑职位
        if ("editjobs".equals(getIntent().getStringExtra("from_where"))) {
            // 职位没有加载（fillData 没有填入）时提交会清空职位的各项
            if (!mParamMap.containsKey("add_mode")) {
                Toast.makeText(this, "职位信息没有加载，请返回重新打开", Toast.LENGTH_SHORT).show();
                return;
            }
            mParamMap.put("act", "editjobs_save");
            mParamMap.put("id", zhiweiID);

        } else {
            mParamMap.put("act", "save");
        }

        String url = "https://www.jobsite.example/android1_1/company/company_jobs_add.php";

        // Uses the shared httpCallBack field, not the load callback, so the reply produces a
        // publish or edit success toast instead of filling in data.
        mhttpRequesterTask = new HttpRequesterTask(httpCallBack, mParamMap);
        mhttpRequesterTask.execute(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever request was started last. The dialog is closed here because the
        // comment above notes that a cancelled task no longer closes it.
        if (mhttpRequesterTask != null && !mhttpRequesterTask.isCancelled()) {
            // 如果任务没有结束，就取消掉
            mhttpRequesterTask.cancel(true);
            // 取消的任务不会再关进度框，在这里关掉
            progressDialog.dismiss();
        }
        // Resets the shared static arrays so the next screen instance does not see them.
        if (zhiweivalue != null) {
            zhiweivalue = new String[0];
            jibenvalue = new String[0];
            updjibenvalue = new String[0];
        }
    }

    /**
     * Created when the activity object is built, before onCreate. It reads from_where only when
     * the reply arrives, to choose the edit or publish success message.
     */
    private HttpCallBack<Object> httpCallBack = new HttpCallBack<Object>() {

        @Override
        public void OnStart() {
            showProgressBar(true, "正在加载数据，请稍候...");
        }

        @Override
        public void OnException(Exception e) {
            showProgressBar(false, e.getMessage() + "");
            Toast.makeText(CompanyPublishJobAty.this,
                    "操作异常", 1000).show();
        }

        @Override
        public void onDoing() {

        }

        @Override
        public Object OnComplete(List<Object> alist) {
            showProgressBar(false, "加载完成...");
            // 成功
            if ("1".equals(alist.get(0).toString())) {

                if ("editjobs".equals(getIntent().getStringExtra("from_where"))) {
                    Toast.makeText(CompanyPublishJobAty.this,
                            "修改职位成功", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(CompanyPublishJobAty.this,
                            "发布职位成功", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            // 失败
            else {
                Toast.makeText(CompanyPublishJobAty.this,
                        alist.get(1).toString() + "", Toast.LENGTH_SHORT)
                        .show();
            }

            return null;
        }
    };

    /**
     * Showing creates a new dialog each time and replaces the stored reference, so hiding acts
     * only on the most recently shown dialog. Calls are expected in show-then-hide pairs from
     * OnStart and the completion handlers.
     */
    private void showProgressBar(boolean flag, String str) {
        if (flag) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(str);
            // 通过布尔值声明该进度是确定的还是不确定的
            progressDialog.setIndeterminate(true);
            // 是否可以取消
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            progressDialog.cancel();
            progressDialog.dismiss();

        }
    }

}
