/*
 * Edits the user's profile: it loads nickname and sex through PresonalDetaPresenter, lets the user
 * pick one avatar photo from the gallery, and passes the avatar path and chosen sex back to the
 * presenter on save. setbase creates the presenter and requests the details, and the presenter
 * answers through setPresonalDeat or setMag. hadeImg is the only state shared between the gallery
 * callback and the save click.
 */
package com.example.zhang.zukelianmeng.Activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.Bean.PersonalDetaGsonBean;
import com.example.zhang.zukelianmeng.Interface.PresonalDeatConteract;
import com.example.zhang.zukelianmeng.Presenter.PresonalDetaPresenter;
import com.example.zhang.zukelianmeng.R;
import com.example.zhang.zukelianmeng.Util.ToastUtils;

import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PresonalDetaActivity extends Base_Activity implements View.OnClickListener, PresonalDeatConteract.View {
    /**
     * Passed to GalleryFinal and handed back as the request code in both callbacks.
     */
    private final int REQUEST_CODE_GALLERY = 1002;
    private ImageView ivHade;
    private TextView tvNickname;
    private RadioGroup rgSex;
    private PresonalDetaPresenter presonalDetaPresenter;
    /**
     * Path of the photo picked on this screen; it stays null until the gallery succeeds and is
     * passed on as is when saving.
     */
    private String hadeImg;

    @Override
    public int setview() {
        return R.layout.presonal_deta_activity;
    }

    @Override
    public void init() {
        tvTitle.setText("个人资料");
        ivHade = findViewById(R.id.Iv_hade_presonal);
        tvNickname = findViewById(R.id.Tv_nickname_presonal);
        rgSex = findViewById(R.id.Rg_sex_presonal);
    }

    @Override
    public void setbase() {
        // Runs after init, so the views that the answer fills already exist.
        presonalDetaPresenter = new PresonalDetaPresenter(this, context);
        presonalDetaPresenter.presonalDeat();
    }

    @Override
    public void onClickListener() {
        ivHade.setOnClickListener(this);
        findViewById(R.id.Btn_save_presonal).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == ivHade) {
            // Multi-select mode capped at 1 photo, so resultList holds the single chosen image at
            // index 0.
            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    hadeImg = resultList.get(0).getPhotoPath();
                    ivHade.setImageBitmap(BitmapFactory.decodeFile(hadeImg));
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    setMag(errorMsg);
                }
            });
        } else {
            // With nothing checked, getCheckedRadioButtonId returns View.NO_ID (-1) and
            // findViewById returns null for it, so the sex sent is the empty string.
            RadioButton sex = findViewById(rgSex.getCheckedRadioButtonId());
            // Any clicked view other than the avatar lands here; after onClickListener that is
            // only the save button.
            presonalDetaPresenter.setHadeImg(hadeImg, sex == null ? "" : sex.getText().toString());
        }
    }

    @Override
    public void setPresonalDeat(PersonalDetaGsonBean.DataBean data) {
        tvNickname.setText(data.getNickname());
        // Maps the server's code to a button: "1" checks the man button, "2" the woman button, and
        // any other value, null included, passes View.NO_ID, which clears the group.
        rgSex.check("1".equals(data.getSex()) ? R.id.Rb_man_presonal : "2".equals(data.getSex()) ? R.id.Rb_woman_presonal : View.NO_ID);
    }

    @Override
    public void setMag(String mag) {
        ToastUtils.toastShow(context, mag, Toast.LENGTH_SHORT);
    }
}
