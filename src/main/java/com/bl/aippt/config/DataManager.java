/*
 * Supplies fixed lists that the UI shows: home function entries, AI model choices, format
 * conversions, equity items, AI tools, sample topics and report titles. Every getter except
 * getFunctionItems fills its list on the first call and keeps it in this singleton. Later calls
 * return that same mutable list, so a caller that edits it changes it for everyone else.
 * getFunctionItems builds a fresh list on each call instead. getReportTitles needs an Activity to
 * resolve string resources, and only the first call's context is used.
 */
package com.bl.aippt.config;

import android.app.Activity;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.ModelInfo;
import com.bl.aippt.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理类
 */
public class DataManager {

    public static String TAG = "DataManager";
    // 单例模式
    private static DataManager instance;
    /**
     * Filled from string resources on the first getReportTitles call.
     */
    private List<TextBean> reportTitles = new ArrayList<>();

    /**
     * Caches for the lazily built lists. Each one stays empty until its getter runs.
     */
    private List<TextBean> aiToolItems = new ArrayList<>();
    private List<TextBean> conversionItems = new ArrayList<>();
    private List<TextBean> equityItems = new ArrayList<>();
    private List<ModelInfo> models = new ArrayList<>();
    /**
     * Final, unlike the other caches, so the reference can never be replaced, though its contents
     * can still change.
     */
    private final List<TextBean> topicItems = new ArrayList<>();


    /**
     * Double-checked lazy creation. The field is not volatile here, unlike TokenManager's.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private constructor, so getInstance is the only way to obtain the manager.
     */
    private DataManager() {

    }

    /**
     * Returns a new list on every call. The ids run 0 to 4 and match each entry's position, for
     * example id 2 is "PDF转PPT" with aippt_fun_02.
     */
    public List<TextBean> getFunctionItems() {
        List<TextBean> items = new ArrayList<>();

        String[] titles = new String[]{"智能写作", "文本润色", "PDF转PPT",  "PDF转图片", "全部工具"};
        int[] imgIds = {
                R.mipmap.aippt_fun_00,
                R.mipmap.aippt_fun_01,
                R.mipmap.aippt_fun_02,
                R.mipmap.aippt_fun_03,
                R.mipmap.aippt_fun_04
        };

        // titles and imgIds must stay the same length. If imgIds were shorter, indexing it would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            TextBean bean = new TextBean();
            bean.id = i;
            bean.title = titles[i];
            bean.imgId = imgIds[i];
            items.add(bean);
        }

        return items;
    }

    public List<ModelInfo> getModels(){
        // Built only while empty. If a caller clears the returned list, the next call adds the
        // five models again.
        if (models.isEmpty()) {
            ModelInfo modelInfo0 = new ModelInfo();
            modelInfo0.id = "1";
            modelInfo0.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/default1.png";
            modelInfo0.code = "10001";
            modelInfo0.name = "默认";
            modelInfo0.desc = "智能选择：自动调用适合模型生成PPT，满足多场景需求";

            ModelInfo modelInfo1 = new ModelInfo();
            modelInfo1.id = "2";
            modelInfo1.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/deepseek.png";
            modelInfo1.code = "10002";
            modelInfo1.name = "DeepSeek";
            modelInfo1.desc = "大纲层级清晰，能精准提炼核心论点，避免冗余内容，适配专业场景需求";

            ModelInfo modelInfo2 = new ModelInfo();
            modelInfo2.id = "3";
            modelInfo2.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/doubao.png";
            modelInfo2.code = "10003";
            modelInfo2.name = "豆包";
            // Three of the descriptions contain a literal %n, and this method leaves it as is.
            modelInfo2.desc = "适合营销策划、新媒体运营类PPT，可提供创意标题，%n热点话题与社交传播框架";

            ModelInfo modelInfo3 = new ModelInfo();
            modelInfo3.id = "4";
            modelInfo3.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/wxyy.png";
            modelInfo3.code = "10004";
            modelInfo3.name = "文心一言";
            modelInfo3.desc = "适合政府报告、教育培训类正式场合PPT，减少后期%n文字润色工作量";

            ModelInfo modelInfo4 = new ModelInfo();
            modelInfo4.id = "5";
            modelInfo4.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/zpqy.png";
            modelInfo4.code = "10005";
            modelInfo4.name = "智谱清言";
            modelInfo4.desc = "强调逻辑推理与结构化输出，适合学术汇报或技术文%n档类PPT";

            models.add(modelInfo0);
            models.add(modelInfo1);
            models.add(modelInfo2);
            models.add(modelInfo3);
            models.add(modelInfo4);

        }
        return models;
    }


    public List<TextBean> getConversionItems() {
        if (conversionItems.isEmpty()) {

            // The ids are not in list order (5, 1, 0, 10, 3, 2), so code must identify a
            // conversion by its id, not by its position.
            conversionItems.add(new TextBean(5, "PPT转PDF", R.mipmap.ic_format_conversion_000));
            conversionItems.add(new TextBean(1, "PDF转PPT", R.mipmap.ic_format_conversion_001));
            conversionItems.add(new TextBean(0, "PDF转Excel", R.mipmap.ic_format_conversion_002));
            conversionItems.add(new TextBean(10, "Word转PDF", R.mipmap.ic_format_conversion_003));
            conversionItems.add(new TextBean(3, "PDF转Word", R.mipmap.ic_format_conversion_004));
            conversionItems.add(new TextBean(2, "PDF转图片", R.mipmap.ic_format_conversion_005));


        }
        return conversionItems;
    }

    public List<TextBean> getEquityItems() {
        if (equityItems.isEmpty()) {
            // Equity ids run 0 to 7 in display order, and the three-argument constructor takes the
            // id first.
            equityItems.add(new TextBean( 0, "AI生成ppt", R.mipmap.ic_equity_1));
            equityItems.add(new TextBean( 1, "海量素材", R.mipmap.ic_equity_2));
            equityItems.add(new TextBean( 2, "导出ppt", R.mipmap.ic_equity_3));
            equityItems.add(new TextBean( 3, "AI文案", R.mipmap.ic_equity_4));
            equityItems.add(new TextBean( 4, "AI写作", R.mipmap.ic_equity_5));
            equityItems.add(new TextBean( 5, "AI改写", R.mipmap.ic_equity_6));
            equityItems.add(new TextBean( 6, "AI工具", R.mipmap.ic_equity_7));
            equityItems.add(new TextBean( 7, "格式转换", R.mipmap.ic_equity_8));

        }
        return equityItems;
    }

    public List<TextBean> getAiToolItems() {
        if (aiToolItems.isEmpty()) {
            aiToolItems.add(new TextBean( 0, "智能提纲", R.mipmap.ic_ai_000));
            aiToolItems.add(new TextBean( 1, "智能写作", R.mipmap.ic_ai_001));
            aiToolItems.add(new TextBean( 2, "文本润色", R.mipmap.ic_ai_002));
            aiToolItems.add(new TextBean( 3, "智能改写", R.mipmap.ic_ai_003));

            aiToolItems.add(new TextBean( 4, "文本扩展", R.mipmap.ic_ai_004));
            aiToolItems.add(new TextBean( 5, "文档总结", R.mipmap.ic_ai_005));
            aiToolItems.add(new TextBean( 6, "文本总结", R.mipmap.ic_ai_006));
            aiToolItems.add(new TextBean( 7, "年终总结", R.mipmap.ic_ai_007));

        }
        return aiToolItems;
    }

    public List<TextBean> getTopicItems() {
        if (topicItems.isEmpty()) {
            // This two-argument constructor takes the title first and then the id, the reverse of
            // the three-argument form.
            topicItems.add(new TextBean("社区养老服务的痛点问题攻坚方案", 0));
            topicItems.add(new TextBean("生态环境保护专项工作进展汇报", 1));
            topicItems.add(new TextBean("校园垃圾分类行为调研报告", 2));
            topicItems.add(new TextBean("熬夜现象的多维度分析与解决方案", 3));
            topicItems.add(new TextBean("“校园二手书循环”项目商业计划书", 4));
        }
        return topicItems;
    }

    public List<TextBean> getReportTitles(Activity context) {
        if (reportTitles.isEmpty()) {
            // Strings are resolved through the context only while the cache is empty, so later
            // calls ignore their context and return the first call's text.
            reportTitles.add(new TextBean(context.getString(R.string.高效学习方法分享), 0));
            reportTitles.add(new TextBean(context.getString(R.string.新媒体运营年终述职报告), 1));
            reportTitles.add(new TextBean(context.getString(R.string.可持续发展全球挑战与机遇), 2));
            reportTitles.add(new TextBean(context.getString(R.string.大学生职业规划书), 3));
            reportTitles.add(new TextBean(context.getString(R.string.客户专员年度总结), 4));
            reportTitles.add(new TextBean(context.getString(R.string.中学语文老师的年终总结), 5));
            reportTitles.add(new TextBean(context.getString(R.string.职场沟通技巧全攻略), 6));
            reportTitles.add(new TextBean(context.getString(R.string.气候变化对全球农业的影响), 7));
            reportTitles.add(new TextBean(context.getString(R.string.宠物店创业计划), 8));
            reportTitles.add(new TextBean(context.getString(R.string.数字化转型在企业管理中的应用), 9));
        }
        return reportTitles;
    }


}
