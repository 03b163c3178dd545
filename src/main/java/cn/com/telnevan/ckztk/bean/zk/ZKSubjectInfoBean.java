/*
 * Holds the subject catalogue as parsed from JSON: three lists of subjects under fixed keys, each
 * subject a name, a code and an isSelected flag.
 */
package cn.com.telnevan.ckztk.bean.zk;

import cn.com.telnevan.ckztk.base.BaseBean;

import java.util.List;

public class ZKSubjectInfoBean extends BaseBean {
    public SubjectMap subjectMap;

    public static class SubjectMap {
        public List<Public> high_junior;
        public List<Public> high_undergraduate;
        public List<Public> junior_undergraduate;

        public static class Public {
            public String name;
            public String code;
            public boolean isSelected;

            /**
             * Equality and hash rest on code alone, so name and isSelected never matter; a null
             * code makes equals false and hashCode 0.
             */
            @Override
            public boolean equals(Object o) {
                return o instanceof Public && code != null && code.equals(((Public) o).code);
            }

            @Override
            public int hashCode() {
                return code == null ? 0 : code.hashCode();
            }
        }
    }
}
