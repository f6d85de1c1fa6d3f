/*
 * Lets the user pick a photo from the gallery or take one with the camera, shows it, and uploads
 * it as JPEG for resume pid. onActivityResult fills mBitmap, and the upload button refuses to send
 * until it is set. upload compresses the photo and posts it from a worker thread. handler reads
 * the reply on the main thread and, on success, returns the new photo name as img_url with
 * RESULT_OK before finishing. The credentials from MyApp.sUserMap and the pid travel in the query
 * string.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.ResumeBean;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.List;

/**
 * 上传简历照片：从相册选一张或用相机拍一张，显示出来，再上传给简历 pid；
 * 上传成功后把照片的文件名 img_url 交回完善简历界面
 */
public class UploadPhotos extends Activity implements View.OnClickListener {
	// 相册、相机的请求码
	private static final int SELECT_IMAGE = 1;
	/**
	 * These request codes tell onActivityResult whether data carries a content Uri or a camera
	 * bitmap.
	 */
	private static final int CAMERA_IMAGE = 2;

	private TextView mTxtTitle;
	private ImageButton mImgbtnBack;
	private ImageView mImageView;
	private ProgressDialog progressDialog;
	// 简历ID
	private String sPid;
	// 选好的照片
	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_upload_photo_aty);
		// Read once here. upload appends it to the query string without encoding.
		sPid = getIntent().getStringExtra("pid");
		progressDialog = new ProgressDialog(this);
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("我的照片");
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(this);
		mImageView = (ImageView) findViewById(R.id.imageView);
		findViewById(R.id.selectImage).setOnClickListener(this);
		findViewById(R.id.cameraImage).setOnClickListener(this);
		findViewById(R.id.uploadImage).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selectImage:// 从相册选择
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, SELECT_IMAGE);
			break;
		case R.id.cameraImage:// 拍照
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_IMAGE);
			break;
		case R.id.uploadImage:// 上传
			// A null mBitmap means no pick or capture has succeeded yet.
			if (mBitmap == null) {
				Toast.makeText(this, "请先选择照片！", Toast.LENGTH_SHORT).show();
			} else {
				upload();
			}
			break;
		case R.id.imgBtnBack:
			finish();
			break;
		}
	}

	// 相册返回图片的地址，相机返回缩略图
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture leaves the current photo in place.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// If reading throws, mBitmap keeps its earlier value, and that earlier photo is shown
		// again below.
		try {
			if (requestCode == SELECT_IMAGE) {
				InputStream in = getContentResolver().openInputStream(data.getData());
				mBitmap = BitmapFactory.decodeStream(in);
				in.close();
			} else if (requestCode == CAMERA_IMAGE) {
				// When no output Uri is given, the camera app returns only a small thumbnail
				// bitmap in the "data" extra.
				mBitmap = (Bitmap) data.getExtras().get("data");
			}
		} catch (Exception e) {
			Toast.makeText(this, "读取照片失败", Toast.LENGTH_SHORT).show();
		}
		if (mBitmap != null) {
			mImageView.setImageBitmap(mBitmap);
		}
	}

	// 把照片（JPEG）POST 给服务器，会员和简历ID在地址上
	private void upload() {
		showProgressBar(true, "正在上传照片...");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Uses quality 90 of 100. The bytes are produced on the main thread before the worker
		// starts, so the worker never touches the Bitmap.
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		final byte[] photo = out.toByteArray();
		final String url = "https://www.jobsite.example/android1_1/personal/personal_resume_upload_photo.php?username="
				+ URLEncoder.encode(MyApp.sUserMap.get("username")) + "&userpwd="
				+ URLEncoder.encode(MyApp.sUserMap.get("userpwd")) + "&pid=" + sPid;
		new Thread() {
			@Override
			public void run() {
				Message msg = Message.obtain();
				// The message starts as a failure with the network text. Only a 200 reply whose
				// trimmed body begins with "{" turns it into a success, so an HTML page sent with
				// status 200 still counts as a failure.
				msg.what = 400;
				msg.obj = "网络连接失败，请检查网络";
				try {
					HttpParams params = new BasicHttpParams();
					// Allows 6000 ms to connect and 6000 ms between reads. A timeout lands in the
					// catch and the failure text is kept.
					HttpConnectionParams.setConnectionTimeout(params, 6000);
					HttpConnectionParams.setSoTimeout(params, 6000);
					HttpClient client = new DefaultHttpClient(params);
					HttpPost post = new HttpPost(MyApp.serverUrl(url));
					ByteArrayEntity entity = new ByteArrayEntity(photo);
					entity.setContentType("image/jpeg");
					post.setEntity(entity);
					HttpResponse response = client.execute(post);
					String body = EntityUtils.toString(response.getEntity(), "UTF-8");
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK && body.trim().startsWith("{")) {
						msg.what = 200;
						msg.obj = body;
					}
					client.getConnectionManager().shutdown();
				} catch (Exception e) {
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may update
	 * views and finish the activity.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "");
			if (msg.what == 200) {
				// The list is read by position: 0 is the status, 1 the server message, and 2 the
				// ResumeBean whose photo name goes back to the caller.
				List<Object> list = JsonToBean.ZWJSFromJson((String) msg.obj, ResumeBean.class);
				if ("1".equals(list.get(0))) {
					Toast.makeText(UploadPhotos.this, "上传成功", Toast.LENGTH_SHORT).show();
					Intent data = new Intent();
					data.putExtra("img_url", ((ResumeBean) list.get(2)).getPhoto_img());
					setResult(RESULT_OK, data);
					finish();
				} else {
					Toast.makeText(UploadPhotos.this, list.get(1).toString(), Toast.LENGTH_SHORT).show();
				}
			} else {
				// Here obj is the network failure text set in upload.
				Toast.makeText(UploadPhotos.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			}
		}
	};

	private void showProgressBar(boolean show, String msg) {
		if (show) {
			progressDialog.setMessage(msg);
			progressDialog.setIndeterminate(true);
			// Cancelable, so back hides the dialog while the upload thread keeps running.
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			progressDialog.dismiss();
		}
	}
}
