/*
 * Stores the checked subjects and the current subject as JSON strings in the private "zk_subjects"
 * preferences, one key each. Every getter parses a fresh object, so changes to a returned subject
 * or list are kept only by passing it back to the matching update method.
 */
package cn.com.telnevan.ckztk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.telnevan.ckztk.base.BaseApplication;
import cn.com.telnevan.ckztk.bean.zk.ZKSubjectInfoBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The checked subjects and the current subject, kept as JSON in SharedPreferences.
 */
public class CatcheUtils {
    private static final String CHECKED_SUBJECTS = "checked_subjects";
    private static final String CURRENT_SUBJECT = "current_subject";

    private static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences("zk_subjects", Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields null from getString, and Gson turns null input into null, so getters
     * return null when nothing was saved.
     */
    private static <T> T read(String key, Type type) {
        return new Gson().fromJson(preferences().getString(key, null), type);
    }

    private static void write(String key, Object value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after a write sees the new value.
        preferences().edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static List<ZKSubjectInfoBean.SubjectMap.Public> getCheckedSubjectList() {
        return read(CHECKED_SUBJECTS, new TypeToken<List<ZKSubjectInfoBean.SubjectMap.Public>>() {
        }.getType());
    }

    public static void updateCheckedSubjectList(List<ZKSubjectInfoBean.SubjectMap.Public> subjects) {
        // Replaces the whole stored list; saving null stores the JSON text null, which reads back
        // as null.
        write(CHECKED_SUBJECTS, subjects);
    }

    public static ZKSubjectInfoBean.SubjectMap.Public getCurrentSubject() {
        return read(CURRENT_SUBJECT, ZKSubjectInfoBean.SubjectMap.Public.class);
    }

    public static void updateCurrentSubject(ZKSubjectInfoBean.SubjectMap.Public subject) {
        write(CURRENT_SUBJECT, subject);
    }
}
