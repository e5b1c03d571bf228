/*
 * Nests the summary in DBean and the per-subject rows in SBean, both under data. Callers reach a
 * subject's count through getData().getSBean(), and either data or the list may be null when not
 * filled.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.util.List;

/**
 * Wrong-question summary of the score service: counts, and the wrong questions per subject.
 */
public class ScoreErrorTestBean extends BaseBean {

    private DBean data;

    public DBean getData() {
        return data;
    }

    public static class DBean {

        private int examCount;

        private int subjectCount;

        private int wrongCount;

        private List<SBean> subjectList;

        public int getExamCount() {
            return examCount;
        }

        /**
         * The getter's name differs from its field: the list held in subjectList is returned by
         * getSBean.
         */
        public List<SBean> getSBean() {
            return subjectList;
        }

        public int getSubjectCount() {
            return subjectCount;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public static class SBean {

            private String name;

            private int count;

            public int getCount() {
                return count;
            }

            public String getName() {
                return name;
            }
        }
    }
}
