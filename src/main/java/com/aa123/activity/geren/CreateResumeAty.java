/*
 * Loads the signed-in user's saved personal details from the server to prefill a resume-creation
 * form, lets the user fill each field through a date dialog or child picker screens, checks the
 * required fields and posts the form back. onCreate creates the shared parameter map, binds the
 * views, then calls requestData, whose callback passes the parsed response to fillData. Each
 * picker row starts a child screen with its own view id as the request code, and onActivityResult
 * switches on that same id to store both a display label and a separate id string. The save button
 * runs checkItems, then getParamsMap("save") loads those labels and ids into the map, and
 * mHttpCallback opens the next screen with the returned pid.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.jianli.SearchResumesExpAty;
import com.aa123.activity.zhiwei.AreaFirstlevelAty;
import com.aa123.activity.zhiwei.JobFirstlevelAty;
import com.aa123.activity.zhiwei.TradeLevelAty;
import com.aa123.beans.PersonalInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick serves the back button, the save button and each picker row that initComponent
 * registers.
 */
public class CreateResumeAty extends Activity implements View.OnClickListener {

    /**
     * Holds the chosen birthday. It starts at the current date, so the first dialog opens on
     * today, and each pick is written back so reopening the dialog shows the last choice.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * Holds the latest request task; each request replaces it, and nothing here cancels the
     * previous one.
     */
    private HttpRequesterTask mHttpRequesterTask;

    /**
     * Shared by the load and save requests and never cleared, so the save request also carries
     * every key the load put in; keys with the same name are overwritten, as "act" goes from add
     * to save.
     */
    private Map<String, String> mParamMap;
    private TextView mTxtTitle, mTxtPersonSex, mTxtBirthday, mTxtAddress;
    private TextView mTxtEducation, mTxtWorkExperience;
    private TextView mTxtJobProperty, mTxtJobArea, mTxtJobPosition, mTxtJobIndustry, mTxtJobWage;
    private EditText mEdtResumeName, mEdtTelphone, mEdtEmail, mEdtPersonName;
    private Button mBtnSaveInfo;
    private ImageButton mImgbtnBack;
    private ProgressDialog progressDialog;

    /**
     * Id strings kept apart from the labels shown on screen and sent next to the matching *_cn
     * label; each stays null until fillData or onActivityResult sets it.
     */
    private String intention_jobs_id;
    private String sEduId;
    private String sWorkExpId, sAddressId;
    private String mJobPropertyId, mCityId, mSubCityId;
    private String mJobWageId, mJobIndustryId, sPid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_resume_aty);

        mParamMap = new HashMap<String, String>();//必须在http请求之前调用，否则会为空
        Log.d("CreateResumeAty", "CreateResumeAty is created!");
        // Must run before requestData, because the load callback's showProgressBar and fillData
        // use the dialog and views assigned here.
        initComponent();
        requestData();
    }

    //从网络上获取简历的相关信息
    public void requestData() {
        // Callback for the initial load only; the save request uses mHttpCallback instead.
        HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

            @Override
            public void OnStart() {
                showProgressBar(true, "正在加载数据，请稍候");
            }

            @Override
            public void OnException(Exception e) {
                // With false the dialog is just hidden, so the exception message passed here is
                // never displayed.
                showProgressBar(false, "" + e.getMessage());
                Toast.makeText(CreateResumeAty.this, "操作异常", 1000).show();
            }

            @Override
            public void onDoing() {

            }

            @Override
            public Object OnComplete(List<Object> alist) {
                showProgressBar(false, "操作完成");
                // Response list as read here: index 0 is the status, where "1" means success;
                // index 1 is the message shown on failure; index 2 is the JSON of the user's
                // details. A null or empty list gives the generic failure toast.
                if (alist != null && alist.size() != 0) {
                    if (alist.get(0).toString().equals("1")) {
                        PersonalInfo personalInfo =
                                JSON.parseObject(alist.get(2).toString(), PersonalInfo.class);
                        if (personalInfo != null) {
                            fillData(personalInfo);
                        }
                    } else {
                        Toast.makeText(CreateResumeAty.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CreateResumeAty.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
                return null;
            }

        };

        // When offline nothing is sent, so the form stays empty and only the toast appears.
        if (MyApp.getInstance().isNetConnected()) {
            String url = "https://www.jobsite.example/android1_1/personal/personal_resume_create_resume.php";
            // The user map is copied in first and "act" is put afterwards, so "add" wins over any
            // user entry with the same key.
            getParamsMap();
            mParamMap.put("act", "add");

            mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
            mHttpRequesterTask.execute(url);
        } else {
            Toast.makeText(CreateResumeAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies only values that are present: an empty string counts as unset, and for the birthday
     * "0" does. The labels and the ids for education, experience and residence are tested
     * separately, so one can be set without the other.
     */
    private void fillData(PersonalInfo personalInfo) {
        if (!"".equals(personalInfo.getRealname())) {
            mEdtPersonName.setText(personalInfo.getRealname());
        }
        if (!"".equals(personalInfo.getSex_cn())) {
            mTxtPersonSex.setText(personalInfo.getSex_cn());
        }
        if (!"0".equals(personalInfo.getBirthday())) {
            mTxtBirthday.setText(personalInfo.getBirthday());
        }
        if (!"".equals(personalInfo.getEducation_cn())) {
            mTxtEducation.setText(personalInfo.getEducation_cn());
        }
        if (!"".equals(personalInfo.getEducation())) {
            sEduId = personalInfo.getEducation();
        }
        if (!"".equals(personalInfo.getExperience())) {
            sWorkExpId = personalInfo.getExperience();
        }
        if (!"".equals(personalInfo.getExperience_cn())) {
            mTxtWorkExperience.setText(personalInfo.getExperience_cn());
        }
        if (!"".equals(personalInfo.getResidence())) {
            sAddressId = personalInfo.getResidence();
        }
        if (!"".equals(personalInfo.getResidence_cn())) {
            mTxtAddress.setText(personalInfo.getResidence_cn());
        }
        if (!"".equals(personalInfo.getPhone())) {
            mEdtTelphone.setText(personalInfo.getPhone());
        }
        if (!"".equals(personalInfo.getEmail())) {
            mEdtEmail.setText(personalInfo.getEmail());
        }
    }

    /**
     * Assigns every view field and the progress dialog that the callbacks, fillData and checkItems
     * depend on, and registers this activity as click listener.
     */
    public void initComponent() {

        progressDialog = new ProgressDialog(this);
        mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
        mTxtTitle.setText("创建简历");
        mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
        mImgbtnBack.setOnClickListener(this);
        mEdtResumeName = (EditText) findViewById(R.id.edtResumeName);
        mEdtPersonName = (EditText) findViewById(R.id.edtPersonName);
        mTxtPersonSex = (TextView) findViewById(R.id.txtPersonSex);
        mTxtBirthday = (TextView) findViewById(R.id.txtBirthday);
        mTxtEducation = (TextView) findViewById(R.id.txtEducation);
        mTxtWorkExperience = (TextView) findViewById(R.id.txtWorkExperience);
        mTxtAddress = (TextView) findViewById(R.id.txtAddress);
        mEdtTelphone = (EditText) findViewById(R.id.edtTelPhone);
        mEdtEmail = (EditText) findViewById(R.id.edtEmail);

        mTxtJobProperty = (TextView) findViewById(R.id.txtJobProperty);
        mTxtJobArea = (TextView) findViewById(R.id.txtJobArea);
        mTxtJobPosition = (TextView) findViewById(R.id.txtJobPosition);
        mTxtJobIndustry = (TextView) findViewById(R.id.txtJobIndustry);
        mTxtJobWage = (TextView) findViewById(R.id.txtJobWage);

        // The whole rows take the clicks, and their ids double as request codes in onClick and
        // onActivityResult.
        findViewById(R.id.rlPersonSex).setOnClickListener(this);
        findViewById(R.id.rlEducation).setOnClickListener(this);
        findViewById(R.id.rlBirthday).setOnClickListener(this);
        findViewById(R.id.rlWorkExperience).setOnClickListener(this);
        findViewById(R.id.rlAddress).setOnClickListener(this);
        findViewById(R.id.rlJobProperty).setOnClickListener(this);
        findViewById(R.id.rlJobArea).setOnClickListener(this);
        findViewById(R.id.rlJobPosition).setOnClickListener(this);
        findViewById(R.id.rlJobIndustry).setOnClickListener(this);
        findViewById(R.id.rlJobWage).setOnClickListener(this);

        mBtnSaveInfo = (Button) findViewById(R.id.btnSaveInfo);
        mBtnSaveInfo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A single Intent serves whichever picker branch runs; the date, save and back branches
        // ignore it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rlWorkExperience:
                intent.putExtra("from_where", "workexperience");
                intent.setClass(CreateResumeAty.this, SearchResumesExpAty.class);
                // Using the row id as request code is what lets onActivityResult tell which field
                // the returned choice belongs to.
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlPersonSex:
                intent.putExtra("from_where", "personsex");
                intent.setClass(CreateResumeAty.this, ResumeInfoSelectAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlBirthday:
                // Opens on mCalendar's date; the picked date comes back through MyDateSetListener,
                // not onActivityResult.
                new DatePickerDialog(this, MyDateSetListener,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rlEducation:
                // SearchResumesExpAty serves education, experience, job type and wage; only the
                // from_where extra tells it which list to show.
                intent.putExtra("from_where", "education");
                intent.setClass(CreateResumeAty.this, SearchResumesExpAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlAddress:
                // The same area picker serves the home location here and the job area below, told
                // apart by "hometown" versus "JobIntent".
                intent.putExtra("from_where", "hometown");
                intent.setClass(CreateResumeAty.this, AreaFirstlevelAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlJobProperty:
                intent.putExtra("from_where", "JobProperty");
                intent.setClass(CreateResumeAty.this, SearchResumesExpAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlJobArea:
                intent.putExtra("from_where", "JobIntent");
                intent.setClass(CreateResumeAty.this, AreaFirstlevelAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlJobIndustry:
                // The area, industry and position screens all receive "JobIntent"; the target
                // class is what differs.
                intent.putExtra("from_where", "JobIntent");
                intent.setClass(CreateResumeAty.this, TradeLevelAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlJobPosition:
                intent.putExtra("from_where", "JobIntent");
                intent.setClass(CreateResumeAty.this, JobFirstlevelAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.rlJobWage:
                intent.putExtra("from_where", "JobWage");
                intent.setClass(CreateResumeAty.this, SearchResumesExpAty.class);
                startActivityForResult(intent, v.getId());
                break;
            case R.id.btnSaveInfo:
                // Nothing is sent unless every required field passes; checkItems shows the toast
                // for the first empty one.
                if (checkItems()) {
                    if (MyApp.getInstance().isNetConnected()) {
                        // Puts act=save and all current form values into the shared map before the
                        // task is built from it.
                        getParamsMap("save");
                        String url = "https://www.jobsite.example/android1_1/personal/personal_resume_create_resume.php";
                        // Uses mHttpCallback, whose success path leaves this screen, not the load
                        // callback.
                        mHttpRequesterTask = new HttpRequesterTask(mHttpCallback, mParamMap);
                        mHttpRequesterTask.execute(url);
                    } else {
                        Toast.makeText(CreateResumeAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlIsMarried:
                intent.putExtra("from_where", "ismarried");
                intent.setClass(this, ResumeInfoSelectAty.class);
                startActivityForResult(intent, v.getId());
                break;
            default:
                break;
        }
    }

    //请求完成和异常的处理
    private HttpCallBack<Object> mHttpCallback = new HttpCallBack<Object>() {

        @Override
        public void OnStart() {
            showProgressBar(true, "正在操作...");
        }

        @Override
        public void OnException(Exception e) {
            showProgressBar(false, "" + e.getMessage());
            Toast.makeText(CreateResumeAty.this, "操作异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDoing() {

        }

        @Override
        public Object OnComplete(List<Object> alist) {
            showProgressBar(false, "操作完成...");
            if (alist != null && alist.size() != 0) {
                if (alist.get(0).toString().equals("1")) {
                    // Index 2 is parsed as a plain JSON object, and only its "pid" key is read;
                    // its text is trimmed before being passed on.
                    JSONObject responsePid = JSON.parseObject(alist.get(2).toString());
                    Toast.makeText(CreateResumeAty.this, "保存成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(CreateResumeAty.this, CompleteResumeAty.class);
                    intent.putExtra("pid", toTrim(responsePid.get("pid").toString()));
                    intent.putExtra("from_where", "update_resume");
                    startActivity(intent);
                    // Finishing here means going back from the next screen skips this form.
                    CreateResumeAty.this.finish();
                } else {
                    showProgressBar(false, "");
                    Toast.makeText(CreateResumeAty.this,
                            "请求失败:" + alist.get(1).toString(),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CreateResumeAty.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            return null;
        }

    };

    /**
     * Adds or overwrites the session user entries in mParamMap; it never removes keys.
     */
    public void getParamsMap() {
        MyApp myApp = MyApp.getInstance();
        for (Map.Entry<String, String> entry : myApp.sUserMap.entrySet()) {
            mParamMap.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * User entries are written first and form values after, so a form value wins when a key name
     * is the same in both.
     */
    public void getParamsMap(String str) {
        getParamsMap();
        mParamMap.put("act", str);
        // Text from the personal fields is trimmed, while the job labels and every id except
        // residence below go in as they are.
        mParamMap.put("title", toTrim(mEdtResumeName.getText().toString()));
        mParamMap.put("fullname", toTrim(mEdtPersonName.getText().toString()));
        mParamMap.put("sex_cn", toTrim(mTxtPersonSex.getText().toString()));
        mParamMap.put("birthdate", toTrim(mTxtBirthday.getText().toString()));
        mParamMap.put("education_cn", toTrim(mTxtEducation.getText().toString()));
        mParamMap.put("education", sEduId);
        mParamMap.put("experience_cn", toTrim(mTxtWorkExperience.getText().toString()));
        mParamMap.put("experience", sWorkExpId);
        // Either the server value from fillData or "first_id.second_id" from the area picker.
        mParamMap.put("residence", toTrim(sAddressId));
        mParamMap.put("residence_cn", toTrim(mTxtAddress.getText().toString()));
        mParamMap.put("telephone", toTrim(mEdtTelphone.getText().toString()));
        mParamMap.put("email", toTrim(mEdtEmail.getText().toString()));

        mParamMap.put("nature_cn", mTxtJobProperty.getText().toString());
        mParamMap.put("nature", mJobPropertyId);
        mParamMap.put("district_cn", mTxtJobArea.getText().toString());
        mParamMap.put("district", mCityId);
        // "0" when the job area was picked without a second level; see onActivityResult.
        mParamMap.put("sdistrict", mSubCityId);
        mParamMap.put("intention_jobs", mTxtJobPosition.getText().toString());
        // Dotted three-level id built in onActivityResult, such as "2.7.0".
        mParamMap.put("intention_jobs_id", intention_jobs_id);
        mParamMap.put("trade_cn", mTxtJobIndustry.getText().toString());
        mParamMap.put("trade", mJobIndustryId);
        mParamMap.put("wage_cn", mTxtJobWage.getText().toString());
        mParamMap.put("wage", mJobWageId);
    }

    /**
     * Removes leading and trailing whitespace; the argument must not be null.
     */
    public String toTrim(String s) {
        return s.trim();
    }

    /**
     * Checks thirteen fields in screen order and stops at the first empty one with its own toast,
     * returning false. The resume title is not checked, and whitespace-only text passes because it
     * is compared with "" untrimmed.
     */
    public boolean checkItems() {
        boolean isAllRequire = false;
        if (mEdtPersonName.getText() == null
                || mEdtPersonName.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtPersonSex.getText() == null
                || mTxtPersonSex.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "性别不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtBirthday.getText() == null
                || mTxtBirthday.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "出生日期不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtEducation.getText() == null
                || mTxtEducation.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "学历不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtWorkExperience.getText() == null
                || mTxtWorkExperience.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "工作经验不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtAddress.getText() == null
                || mTxtAddress.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "现居住地不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mEdtTelphone.getText() == null
                || mEdtTelphone.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mEdtEmail.getText() == null
                || mEdtEmail.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "联系邮箱不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtJobProperty.getText() == null
                || mTxtJobProperty.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "工作性质不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtJobArea.getText() == null
                || mTxtJobArea.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "期望地区不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtJobPosition.getText() == null
                || mTxtJobPosition.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "期望职位不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtJobIndustry.getText() == null
                || mTxtJobIndustry.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "期望行业不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        if (mTxtJobWage.getText() == null
                || mTxtJobWage.getText().toString().equals("")) {
            Toast.makeText(CreateResumeAty.this, "期望月薪不能为空！", Toast.LENGTH_SHORT).show();
            return isAllRequire;
        }
        // Reached only when every check above passed.
        isAllRequire = true;
        return isAllRequire;
    }

    /**
     * DatePicker months are zero-based, as Calendar.set expects, so for year Y, month index 0 and
     * day 5 the label becomes "Y-01-05".
     */
    private DatePickerDialog.OnDateSetListener MyDateSetListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mCalendar.set(year, monthOfYear, dayOfMonth);
            mTxtBirthday.setText(
                    new SimpleDateFormat("yyyy-MM-dd").format(mCalendar.getTime()));
        }
    };

    /**
     * resultCode is ignored: any returned Intent is applied, and the switch uses the row id that
     * onClick sent as request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // List pickers return "item_select" and "item_select_id"; the area, industry and
            // position pickers return first/second/third *_cn and *_id extras read from the
            // bundle.
            String item_select = data.getStringExtra("item_select");
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case R.id.rlPersonSex:
                    if (item_select != null) {
                        mTxtPersonSex.setText(item_select);
                    }
                    break;
                case R.id.rlEducation:
                    if (item_select != null) {
                        sEduId = data.getStringExtra("item_select_id");
                        mTxtEducation.setText(item_select);
                    }
                    break;
                case R.id.rlWorkExperience:
                    if (item_select != null) {
                        sWorkExpId = data.getStringExtra("item_select_id");
                        mTxtWorkExperience.setText(item_select);
                    }
                    break;
                case R.id.rlAddress:
                    if (bundle != null) {
                        // The label joins both level names with "/", and the id joins both ids
                        // with "."; ids 3 and 12 give "3.12".
                        mTxtAddress.setText(bundle.getString("first_cn") + "/"
                                + bundle.getString("second_cn"));
                        sAddressId = bundle.getString("first_id") + "." + bundle.getString("second_id");
                    }
                    break;
                case R.id.rlJobProperty:
                    if (data != null) {
                        mTxtJobProperty.setText(data.getStringExtra("item_select"));
                        mJobPropertyId = data.getStringExtra("item_select_id");
                    }
                    break;
                case R.id.rlJobArea:
                    if (bundle != null) {
                        // With no second level only the first name is shown, and the sub-area id
                        // becomes "0"; first_id 5 with an empty second_id gives district "5" and
                        // sdistrict "0".
                        if ("".equals(bundle.getString("second_cn"))) {
                            mTxtJobArea.setText(bundle.getString("first_cn"));
                        } else {
                            mTxtJobArea.setText(bundle.getString("first_cn") + "/" +
                                    bundle.getString("second_cn"));
                        }
                        mCityId = bundle.getString("first_id");
                        mSubCityId = "".equals(bundle.getString("second_id")) ? "0" : bundle.getString("second_id");
                    }
                    break;
                case R.id.rlJobWage:
                    if (data != null) {
                        mTxtJobWage.setText(data.getStringExtra("item_select"));
                        mJobWageId = data.getStringExtra("item_select_id");
                    }
                    break;
                case R.id.rlJobIndustry:
                    if (bundle != null) {
                        // Only the first level of the industry choice is read.
                        mTxtJobIndustry.setText(bundle.getString("first_cn"));
                        mJobIndustryId = bundle.getString("first_id");
                    }
                    break;
                case R.id.rlJobPosition:
                    if (bundle != null) {
                        // 职位编号格式：一级.二级.三级，未选的级别补 0
                        intention_jobs_id = bundle.getString("first_id");
                        // The label shows the deepest level chosen; first_id 2, second_id 7 and an
                        // empty third_id give "2.7.0" with the second_cn label.
                        if ("".equals(bundle.getString("third_id"))) {
                            if ("".equals(bundle.getString("second_id"))) {
                                intention_jobs_id += ".0.0";
                                mTxtJobPosition.setText(bundle.getString("first_cn"));
                            } else {
                                intention_jobs_id += "." + bundle.getString("second_id") + ".0";
                                mTxtJobPosition.setText(bundle.getString("second_cn"));
                            }
                        } else {
                            intention_jobs_id += "." + bundle.getString("second_id") + "." + bundle.getString("third_id");
                            mTxtJobPosition.setText(bundle.getString("third_cn"));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示或关闭进度条
     */
    private void showProgressBar(boolean s, String m) {
        // The message m is used only when showing; the dialog can be dismissed with the back key,
        // and it keeps spinning without progress.
        if (s) {
            progressDialog.setMessage(m);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            // cancel notifies any cancel listener before the dialog is dismissed.
            progressDialog.cancel();
            progressDialog.dismiss();
        }
    }

    /**
     * This and each lifecycle override below only log under the "CreateResumeAty" tag, then call
     * the superclass.
     */
    @Override
    protected void onStart() {
        Log.d("CreateResumeAty", "CreateResumeAty is onStart!");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        Log.d("CreateResumeAty", "CreateResumeAty is onRestart!");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Log.d("CreateResumeAty", "CreateResumeAty is onResume!");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d("CreateResumeAty", "CreateResumeAty is onPause!");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d("CreateResumeAty", "CreateResumeAty is onStop!");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("CreateResumeAty", "CreateResumeAty is onDestroy!");
        super.onDestroy();
    }

}
