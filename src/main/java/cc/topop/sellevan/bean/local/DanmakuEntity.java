/*
 * Holds one danmaku item's sender details (name, user id, level, role, rarity, VIP flag,
 * user-or-system type) on top of the inherited drawing model. Two setters also fill inherited
 * drawing state. setAvatar starts an asynchronous image load that writes the parent's avatar
 * bitmap. setVip loads a VIP icon into the parent's levelBitmap, or clears it. Those bitmaps
 * appear only after the loads call back, not when the setter returns.
 */
package cc.topop.sellevan.bean.local;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.topop.sellevan.OQiApplication;
import cc.topop.sellevan.R;
import cc.topop.sellevan.bean.local.enumtype.RarityType;
import cc.topop.sellevan.common.danmuku.model.DanMuModel;
import cc.topop.sellevan.common.utils.LoadImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DanmakuEntity extends DanMuModel {

    /**
     * Type codes stored in type: 0 marks a system item and 1 a user item.
     */
    private final static int TYPE_SYSTEM = 0;
    private final static int TYPE_USER = 1;
    private String name;
    private int type;
    private int userId;
    private String avatar;
    private int level;
    private RarityType commentType;
    private boolean isVip;
    private int role;


    public String getAvatar() {
        return avatar;
    }

    public RarityType getCommentType() {
        return commentType;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Only the exact value 1 counts as a user item, so any other value passed to setType reads as
     * not from a user.
     */
    public boolean isFromUser() {
        return type == TYPE_USER;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * The URL goes into this class's own avatar string, while the loaded Bitmap goes to the
     * parent's same-named field through DanmakuEntity.super. A null or empty URL starts no load
     * and leaves any earlier bitmap in place.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        if (!TextUtils.isEmpty(avatar)) {
            LoadImageUtils.INSTANCE.loadImageView(OQiApplication.Companion.getInstance(), avatar, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    DanmakuEntity.super.avatar = resource;
                }
            });

        }
    }


    public void setCommentType(RarityType commentType) {
        this.commentType = commentType;
    }

    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException.
     */
    public void setIsFromUser(Boolean fromUser) {
        if (fromUser) {
            this.type = TYPE_USER;
        } else {
            this.type = TYPE_SYSTEM;
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Enabling VIP turns on avatarStrokes and replaces levelBitmap with the VIP icon once Glide
     * delivers it.
     */
    public void setVip(boolean vip) {
        isVip = vip;
        if (isVip) {
            avatarStrokes = true;
            // This catch sees only exceptions thrown while building or starting the request; a
            // failed asynchronous load never reaches it.
            try {
                Glide.with(OQiApplication.Companion.getInstance()).asBitmap()
                        .load(R.mipmap.gacha_icon_vip)
                        .apply(new RequestOptions().
                                placeholder(R.color.gray_bg)
                                .dontAnimate().centerCrop()
                                .error(R.drawable.img_error)).thumbnail(0.1f).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        DanmakuEntity.super.levelBitmap = resource;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            avatarStrokes = false;
            //清除等级图片，方便回收
            levelBitmap = null;
        }


    }
}
