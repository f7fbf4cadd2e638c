/*
 * Holds the feed's layout, theme, feature, cache and list settings as fields with built-in
 * defaults, and overwrites them from an AppConfig built by ConfigParser. loadConfig seeds the
 * default channel list, then restores the last saved JSON from SpStore (Base64 text under
 * cfg_data) and applies it with trigger false. A caller holding a freshly received JSONObject
 * calls applyConfig with trigger true, which applies each config group and then saves the raw JSON
 * on TaskExecutor for the next loadConfig. Getters return the fields as stored, except that color
 * getters pass through ColorUtils and cache sizes are converted from MB to bytes.
 */
package com.bytedance.sdk.dp.proguard.settings;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.proguard.utils.ColorUtils;
import com.bytedance.sdk.dp.proguard.utils.JsonUtils;
import com.bytedance.sdk.dp.proguard.utils.SpStore;
import com.bytedance.sdk.dp.proguard.core.ConfigManager;
import com.bytedance.sdk.dp.proguard.thread.SaveConfigTask;
import com.bytedance.sdk.dp.proguard.thread.TaskExecutor;
import com.bytedance.sdk.dp.proguard.parser.ConfigParser;
import com.bytedance.sdk.dp.proguard.model.AppConfig;
import com.bytedance.sdk.dp.proguard.model.CacheConfig;
import com.bytedance.sdk.dp.proguard.model.FeatureConfig;
import com.bytedance.sdk.dp.proguard.model.LayoutConfig;
import com.bytedance.sdk.dp.proguard.model.PageSourceConfig;
import com.bytedance.sdk.dp.proguard.model.RefreshConfig;
import com.bytedance.sdk.dp.proguard.model.ThemeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Mutable settings holder. Each apply step writes only the fields of the groups present in the
 * AppConfig, so a missing group keeps defaults or earlier values.
 */
class FeedConfig {

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 字体大小
     */
    private int titleSize = 4;
    /**
     * Each text element has a base, large and extra-large size; applyLayoutConfig replaces all
     * three together, and only when that element's block is present.
     */
    private int titleSizeLarge = 5;
    private int titleSizeXLarge = 5;
    private int summarySize = 4;
    private int summarySizeLarge = 5;
    private int summarySizeXLarge = 5;
    private int tagSize = 4;
    private int tagSizeLarge = 5;
    private int tagSizeXLarge = 5;
    private int authorSize = 3;
    private int authorSizeLarge = 3;
    private int authorSizeXLarge = 3;
    private int timeSize = 4;
    private int timeSizeLarge = 5;
    private int timeSizeXLarge = 5;
    private int commentSize = 1;
    private int commentSizeLarge = 3;
    private int commentSizeXLarge = 3;
    private int sourceSize = 3;
    private int sourceSizeLarge = 3;
    private int sourceSizeXLarge = 3;

    /**
     * 页面来源
     */
    private int pageSource = 0;

    /**
     * 缓存配置
     */
    private int imageCacheMb = -1;
    /**
     * Values are in MB. The image default of -1 makes getImageCacheBytes use its 500 MB fallback;
     * the other four default to 800 MB, which is 838,860,800 bytes.
     */
    private int videoCacheMb = 800;
    private int feedCacheMb = 800;
    private int detailCacheMb = 800;
    private int commentCacheMb = 800;
    private int cacheExpireMinutes = 1440;
    /**
     * applyCacheConfig keeps this within (0, 1], so 0.4 is used again whenever an incoming value
     * falls outside that range.
     */
    private double prefetchRatio = 0.4;
    /**
     * Filled from FeatureConfig, not CacheConfig, despite sitting with the cache values.
     */
    private long autoRefreshIntervalMs = 3000L;

    /**
     * Feed设置
     */
    private int refreshInterval = 1;
    /**
     * applyCacheConfig replaces a non-positive incoming page size with 25 and a non-positive item
     * count with 400, the same values as these initial ones.
     */
    private int pageSize = 25;
    private int maxItemCount = 400;

    /**
     * 皮肤
     */
    private String colorPrimary = "#f04142";
    /**
     * Colors are kept as raw strings; each getter passes the stored string to ColorUtils.getColor
     * together with the same literal this field starts with.
     */
    private String colorAccent = "#f04142";
    private String colorHighlight = "#f04142";
    private String colorBackground = "#fff2f2";
    private String colorTabSelected = "#f04142";
    private String colorText = "#222222";
    private String colorShadow = "#0a202225";
    private String colorTextOnDark = "#ffffff";
    private String colorError = "#ec494c";
    private String colorTitle = "#222222";
    private String colorSubtitle = "#999999";
    private String colorHint = "#999999";
    private String colorNewsBadge = "#FA3E40";
    /**
     * Only the bottom bar block of ThemeConfig sets this, not the colors block.
     */
    private String colorDark = "#000000";

    /**
     * 基础配置
     * */
    private int tabBarHeight = 24;
    /**
     * Can also be changed through setFeedStyle and setListStyle; the next applyConfig carrying a
     * LayoutConfig overwrites both.
     */
    private int feedStyle = 0;
    private int listStyle = 0;
    private int refreshSeconds = 60;
    private int preloadCount = 2;
    private int refreshMode = 1;
    private int loadMode = 0;
    private int pullMode = 2;
    /**
     * Both start at -1 and are overwritten from LayoutConfig whenever a layout group is present.
     */
    private int maxTabCount = -1;
    private int minTabCount = -1;

    /**
     * 新闻尺寸配置
     */
    private int newsTitleSize = 17;
    private int newsSummarySize = 12;
    private int newsTagSize = 15;
    private int newsAuthorSize = 15;
    private int newsTimeSize = 13;
    private int newsCommentSize = 14;
    private int newsSourceSize = 17;
    private int newsSpacing = 12;
    private int newsPadding = 12;

    /**
     * 功能开关
     */
    private int personalRec = ConfigManager.getInstance().getInt("personalRec", 1);
    /**
     * defaultTab and tabStyle come from ThemeConfig, so they change whenever a theme group is
     * applied, even one without colors or channels.
     */
    private int defaultTab = 0;
    private int tabStyle = 0;
    private int enableAd = 1;
    private int enableVideo = 1;
    private int enableComment = 1;
    private int enableShare = 1;
    private int enableLike = 1;
    private int enableFollow = 1;
    private int enableDownload = 0;
    private int enableRecommend = 1;
    /**
     * Set from the bottom bar block of ThemeConfig, not from FeatureConfig.
     */
    private int bottomBarStyle = 0;
    private int enableOffline = 0;
    private int enableLocation = 0;
    private int enableNotification = 1;
    private int enableTopBar = 1;
    private int enableSearch = 0;
    private int enableHistory = 0;

    /**
     * 导航内容
     */
    private List<ThemeConfig.ChannelItem> channels = new ArrayList<>();

    /**
     * 底边导航栏
     */
    private int bottomTabSize = 4;
    /**
     * Both bottom bar sizes are replaced only when ThemeConfig carries a bottom bar block.
     */
    private int bottomIconSize = 4;

    /**
     * 缩略图质量
     */
    private int thumbnailQuality = 16;

    /**
     * 最大重试次数
     */
    private int maxRetryCount = 5;

    /**
     * 预缓存数量
     */
    private int prefetchDepth = 8;

    /**
     * 最大并发加载数
     */
    private int maxConcurrentLoads = 20;

    /**
     * 缓存相关配置
     */
    private Map<String, Object> cacheExtras = new HashMap<>();

    /**
     * 请求限制数
     */
    private int pageLimit = 70;

    /**
     * 列表缓存限制
     */
    private int listCacheLimit = 70;

    /**
     * 请求超时时间
     */
    private int requestTimeout = 50;

    /**
     * Set from FeatureConfig and also writable through setEnableAutoRefresh; neither path persists
     * it on its own.
     */
    private int enableAutoRefresh = 1;

    /**
     * 启用动画效果
     */
    private int enableAnimation = 1;

    /**
     * 过滤关键词
     */
    private List<String> filterKeywords = new ArrayList<>();

    /**
     * Held only in memory; nothing in this class loads or saves it.
     */
    private String userKey;

    /**
     * Fetched once at construction; loadConfig reads from it and the save task writes to it.
     */
    private SpStore spStore = ConfigManager.getSpStore();

    /**
     * Restores settings from local storage. It must run before channels has any entries, because
     * the default channel list is added only here.
     */
    void loadConfig() {
        // Read before the cached JSON is parsed, so the stored timestamp remains if the JSON is
        // missing or unparsable; a successful parse overwrites it with the parsed value.
        updateTime = spStore.getLong("update_time", 0);
        // Defaults are added before the cache check, so an empty cache still leaves 30 channels.
        // The list is appended without clearing, so a second call adds the 30 entries again.
        initDefaultChannels();
        String json = spStore.getString("cfg_data");
        // With nothing saved, every field keeps its initial value and only the default channels
        // are set.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // 本地缓存的配置以Base64保存
        try {
            // If decoding throws, json keeps the undecoded text and that text is handed to the
            // JSON parser as is.
            json = new String(Base64.decode(json, Base64.DEFAULT));
        } catch (Throwable ignored) {
        }

        // An unparsable string yields null here and ends the load with the defaults in place.
        JSONObject jsonObject = JsonUtils.toJsonObject(json);
        if (jsonObject == null) {
            return;
        }
        // trigger is false and no JSONObject is passed, so the restored data is applied without
        // being written back to storage.
        applyConfig(false, null, ConfigParser.parseAppConfig(jsonObject));
    }

    /**
     * Adds 30 fixed channels, each a display name plus a category key. The first one is keyed
     * __all__. applyThemeConfig replaces them when a config carries its own channel list.
     */
    private void initDefaultChannels() {
        channels.add(new ThemeConfig.ChannelItem("推荐", "__all__"));
        channels.add(new ThemeConfig.ChannelItem("视频", "video"));
        channels.add(new ThemeConfig.ChannelItem("热点", "news_hot"));
        channels.add(new ThemeConfig.ChannelItem("社会", "news_society"));
        channels.add(new ThemeConfig.ChannelItem("娱乐", "news_entertainment"));
        channels.add(new ThemeConfig.ChannelItem("科技", "news_tech"));
        channels.add(new ThemeConfig.ChannelItem("懂车帝", "news_car"));
        channels.add(new ThemeConfig.ChannelItem("财经", "news_finance"));
        channels.add(new ThemeConfig.ChannelItem("军事", "news_military"));
        channels.add(new ThemeConfig.ChannelItem("体育", "news_sports"));
        channels.add(new ThemeConfig.ChannelItem("宠物", "news_pet"));
        channels.add(new ThemeConfig.ChannelItem("人文", "news_culture"));
        channels.add(new ThemeConfig.ChannelItem("国际", "news_world"));
        channels.add(new ThemeConfig.ChannelItem("时尚", "news_fashion"));
        channels.add(new ThemeConfig.ChannelItem("游戏", "news_game"));
        channels.add(new ThemeConfig.ChannelItem("旅游", "news_travel"));
        channels.add(new ThemeConfig.ChannelItem("历史", "news_history"));
        channels.add(new ThemeConfig.ChannelItem("探索", "news_discovery"));
        channels.add(new ThemeConfig.ChannelItem("美食", "news_food"));
        channels.add(new ThemeConfig.ChannelItem("养生", "news_regimen"));
        channels.add(new ThemeConfig.ChannelItem("健康", "news_health"));
        channels.add(new ThemeConfig.ChannelItem("育儿", "news_baby"));
        channels.add(new ThemeConfig.ChannelItem("故事", "news_story"));
        channels.add(new ThemeConfig.ChannelItem("美文", "news_essay"));
        channels.add(new ThemeConfig.ChannelItem("教育", "news_edu"));
        channels.add(new ThemeConfig.ChannelItem("房产", "news_house"));
        channels.add(new ThemeConfig.ChannelItem("职场", "news_career"));
        channels.add(new ThemeConfig.ChannelItem("摄影", "news_photography"));
        channels.add(new ThemeConfig.ChannelItem("动漫", "news_comic"));
        channels.add(new ThemeConfig.ChannelItem("星座", "news_astrology"));
    }

    /**
     * Applies every config group in a fixed order; each apply method returns early on a null
     * group, keeping that group's current values. With trigger true, the raw jsonObject is also
     * persisted so loadConfig can restore it later.
     */
    void applyConfig(boolean trigger, JSONObject jsonObject, AppConfig appConfig) {
        if (appConfig == null) {
            return;
        }
        // The in-memory timestamp changes now, but with trigger true the stored update_time
        // changes only when the background save runs.
        updateTime = appConfig.getUpdateTime();
        applyPageSource(appConfig.getPageSourceConfig());
        applyLayoutConfig(appConfig.getLayoutConfig());
        applyFeatureConfig(appConfig.getFeatureConfig());
        applyCacheConfig(appConfig.getCacheConfig());
        applyRefreshConfig(appConfig.getRefreshConfig());
        applyThemeConfig(appConfig.getThemeConfig());
        // The stored data is the caller's raw JSON, not a serialized AppConfig, so loadConfig
        // later parses it again through ConfigParser.
        if (trigger) {
            saveConfig(appConfig.getUpdateTime(), jsonObject);
        }
    }

    /**
     * Only the page source value is taken; a null group leaves the previous value.
     */
    private void applyPageSource(PageSourceConfig pageSourceConfig) {
        if (pageSourceConfig == null) {
            return;
        }
        pageSource = pageSourceConfig.getPageSource();
    }

    /**
     * Copies text sizes per element, then overwrites the feed and tab settings.
     */
    private void applyLayoutConfig(LayoutConfig layoutConfig) {
        if (layoutConfig == null) {
            return;
        }
        // A missing text-size block skips all seven elements, but the settings below are still
        // taken.
        if (layoutConfig.getTextSizes() != null) {
            if (layoutConfig.getTextSizes().getTitle() != null) {
                titleSize = layoutConfig.getTextSizes().getTitle().getSize();
                titleSizeLarge = layoutConfig.getTextSizes().getTitle().getLarge();
                titleSizeXLarge = layoutConfig.getTextSizes().getTitle().getXLarge();
            }
            if (layoutConfig.getTextSizes().getSummary() != null) {
                summarySize = layoutConfig.getTextSizes().getSummary().getSize();
                summarySizeLarge = layoutConfig.getTextSizes().getSummary().getLarge();
                summarySizeXLarge = layoutConfig.getTextSizes().getSummary().getXLarge();
            }
            if (layoutConfig.getTextSizes().getTag() != null) {
                tagSize = layoutConfig.getTextSizes().getTag().getSize();
                tagSizeLarge = layoutConfig.getTextSizes().getTag().getLarge();
                tagSizeXLarge = layoutConfig.getTextSizes().getTag().getXLarge();
            }
            if (layoutConfig.getTextSizes().getAuthor() != null) {
                authorSize = layoutConfig.getTextSizes().getAuthor().getSize();
                authorSizeLarge = layoutConfig.getTextSizes().getAuthor().getLarge();
                authorSizeXLarge = layoutConfig.getTextSizes().getAuthor().getXLarge();
            }
            if (layoutConfig.getTextSizes().getTime() != null) {
                timeSize = layoutConfig.getTextSizes().getTime().getSize();
                timeSizeLarge = layoutConfig.getTextSizes().getTime().getLarge();
                timeSizeXLarge = layoutConfig.getTextSizes().getTime().getXLarge();
            }
            if (layoutConfig.getTextSizes().getComment() != null) {
                commentSize = layoutConfig.getTextSizes().getComment().getSize();
                commentSizeLarge = layoutConfig.getTextSizes().getComment().getLarge();
                commentSizeXLarge = layoutConfig.getTextSizes().getComment().getXLarge();
            }
            if (layoutConfig.getTextSizes().getSource() != null) {
                sourceSize = layoutConfig.getTextSizes().getSource().getSize();
                sourceSizeLarge = layoutConfig.getTextSizes().getSource().getLarge();
                sourceSizeXLarge = layoutConfig.getTextSizes().getSource().getXLarge();
            }
        }
        // These ten fields are overwritten unconditionally once layoutConfig is non-null, taking
        // whatever the parsed LayoutConfig holds for them.
        refreshSeconds = layoutConfig.getRefreshSeconds();
        feedStyle = layoutConfig.getFeedStyle();
        listStyle = layoutConfig.getListStyle();
        preloadCount = layoutConfig.getPreloadCount();
        refreshInterval = layoutConfig.getRefreshInterval();
        maxTabCount = layoutConfig.getMaxTabCount();
        minTabCount = layoutConfig.getMinTabCount();
        refreshMode = layoutConfig.getRefreshMode();
        loadMode = layoutConfig.getLoadMode();
        pullMode = layoutConfig.getPullMode();
    }

    /**
     * Copies colors, channels, news sizes and bottom bar values, each block only when present; the
     * default tab and tab style are always taken.
     */
    private void applyThemeConfig(ThemeConfig themeConfig) {
        if (themeConfig == null) {
            return;
        }
        if (themeConfig.getColors() != null) {
            // Thirteen colors are copied as given. A null or unusable string is stored as is and
            // handled later by the getter's call to ColorUtils.
            colorPrimary = themeConfig.getColors().getPrimary();
            colorAccent = themeConfig.getColors().getAccent();
            colorHighlight = themeConfig.getColors().getHighlight();
            colorBackground = themeConfig.getColors().getBackground();
            colorTabSelected = themeConfig.getColors().getTabSelected();
            colorText = themeConfig.getColors().getText();
            colorShadow = themeConfig.getColors().getShadow();
            colorTextOnDark = themeConfig.getColors().getTextOnDark();
            colorError = themeConfig.getColors().getError();
            colorTitle = themeConfig.getColors().getTitle();
            colorSubtitle = themeConfig.getColors().getSubtitle();
            colorHint = themeConfig.getColors().getHint();
            colorNewsBadge = themeConfig.getColors().getNewsBadge();
        }
        if (themeConfig.getChannels() != null) {
            // Clearing and refilling keeps the same list object, so a list returned earlier by
            // getChannelsByKey shows the new channels. An empty incoming list leaves no channels.
            channels.clear();
            channels.addAll(themeConfig.getChannels());
        }
        if (themeConfig.getNewsSizes() != null) {
            newsTitleSize = themeConfig.getNewsSizes().getTitleSize();
            newsSummarySize = themeConfig.getNewsSizes().getSummarySize();
            newsTagSize = themeConfig.getNewsSizes().getTagSize();
            newsTimeSize = themeConfig.getNewsSizes().getTimeSize();
            newsCommentSize = themeConfig.getNewsSizes().getCommentSize();
            newsAuthorSize = themeConfig.getNewsSizes().getAuthorSize();
            newsSourceSize = themeConfig.getNewsSizes().getSourceSize();
            newsSpacing = themeConfig.getNewsSizes().getSpacing();
            newsPadding = themeConfig.getNewsSizes().getPadding();
        }
        if (themeConfig.getBottomBar() != null) {
            bottomTabSize = themeConfig.getBottomBar().getTabSize();
            bottomIconSize = themeConfig.getBottomBar().getIconSize();
            bottomBarStyle = themeConfig.getBottomBar().getBarStyle();
            // The only place colorDark is updated.
            colorDark = themeConfig.getBottomBar().getDarkColor();
        }
        // Taken even when every block above is missing.
        defaultTab = themeConfig.getDefaultTab();
        tabStyle = themeConfig.getTabStyle();
    }

    /**
     * Copies every feature flag, plus several values that belong to other groups, whenever a
     * FeatureConfig is present.
     */
    private void applyFeatureConfig(FeatureConfig featureConfig) {
        if (featureConfig == null) {
            return;
        }
        enableAd = featureConfig.getEnableAd();
        enableVideo = featureConfig.getEnableVideo();
        enableComment = featureConfig.getEnableComment();
        enableShare = featureConfig.getEnableShare();
        enableLike = featureConfig.getEnableLike();
        enableFollow = featureConfig.getEnableFollow();
        enableDownload = featureConfig.getEnableDownload();
        enableRecommend = featureConfig.getEnableRecommend();
        enableOffline = featureConfig.getEnableOffline();
        enableLocation = featureConfig.getEnableLocation();
        enableNotification = featureConfig.getEnableNotification();
        enableTopBar = featureConfig.getEnableTopBar();
        enableSearch = featureConfig.getEnableSearch();
        enableHistory = featureConfig.getEnableHistory();
        // Replaces the list reference rather than copying into it, so getFilterKeywords returns
        // the list object held by FeatureConfig.
        filterKeywords = featureConfig.getFilterKeywords();
        enableAutoRefresh = featureConfig.getEnableAutoRefresh();
        enableAnimation = featureConfig.getEnableAnimation();
        // The auto-refresh interval and the tab bar height are taken from FeatureConfig here.
        autoRefreshIntervalMs = featureConfig.getAutoRefreshIntervalMs();
        tabBarHeight = featureConfig.getTabBarHeight();
    }

    /**
     * Copies cache, retry and prefetch limits. Page size, item count and prefetch ratio fall back
     * to their defaults when out of range.
     */
    private void applyCacheConfig(CacheConfig cacheConfig) {
        if (cacheConfig == null) {
            return;
        }
        thumbnailQuality = cacheConfig.getThumbnailQuality();
        maxRetryCount = cacheConfig.getMaxRetryCount();
        prefetchDepth = cacheConfig.getPrefetchDepth();
        maxConcurrentLoads = cacheConfig.getMaxConcurrentLoads();
        imageCacheMb = cacheConfig.getImageCacheMb();
        videoCacheMb = cacheConfig.getVideoCacheMb();
        feedCacheMb = cacheConfig.getFeedCacheMb();
        detailCacheMb = cacheConfig.getDetailCacheMb();
        commentCacheMb = cacheConfig.getCommentCacheMb();
        cacheExpireMinutes = cacheConfig.getCacheExpireMinutes();
        // For example, an incoming 0 or -5 becomes 25, while 10 is kept.
        pageSize = cacheConfig.getPageSize() > 0 ? cacheConfig.getPageSize() : 25;
        maxItemCount = cacheConfig.getMaxItemCount() > 0 ? cacheConfig.getMaxItemCount() : 400;
        // The range is 0 exclusive to 1 inclusive: 1.0 is kept, while 0, -0.2 or 1.5 become 0.4.
        prefetchRatio = cacheConfig.getPrefetchRatio() > 0 && cacheConfig.getPrefetchRatio() <= 1.0 ? cacheConfig.getPrefetchRatio() : 0.4;
        // The whole map is replaced, never merged. A config without extras leaves an empty map, so
        // getChannelsByKey then falls back to the shared channels.
        if (cacheConfig.getExtra() != null) {
            cacheExtras = cacheConfig.getExtra().getValues();
        } else {
            cacheExtras = new HashMap<>();
        }
    }

    /**
     * Only the list block is read; without it the page limit, cache limit and timeout keep their
     * values.
     */
    private void applyRefreshConfig(RefreshConfig refreshConfig) {
        if (refreshConfig == null) {
            return;
        }
        if (refreshConfig.getListConfig() != null) {
            pageLimit = refreshConfig.getListConfig().getPageLimit();
            listCacheLimit = refreshConfig.getListConfig().getCacheLimit();
            requestTimeout = refreshConfig.getListConfig().getRequestTimeout();
        }
    }

    /**
     * Persists the raw config on a background task so the apply path does not wait on storage.
     */
    private void saveConfig(final long updateTime, final JSONObject jsonObject) {
        // Nothing is saved when the caller passes no JSON, even with trigger true.
        if (jsonObject == null) {
            return;
        }
        // The write happens later on TaskExecutor. Until it runs, a new loadConfig would still
        // read the previous data.
        TaskExecutor.getInstance().execute(new SaveConfigTask() {
            @Override
            public void run() {
                try {
                    String json = jsonObject.toString();
                    // Written in the Base64 form that loadConfig decodes. Any exception is
                    // swallowed, leaving whatever was stored before.
                    spStore.putString("cfg_data", Base64.encodeToString(json.getBytes(), Base64.DEFAULT));
                    spStore.putLong("update_time", updateTime);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    // ==================== Getters ====================

    long getUpdateTime() {
        return updateTime;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleSizeLarge() {
        return titleSizeLarge;
    }

    int getTitleSizeXLarge() {
        return titleSizeXLarge;
    }

    int getSummarySize() {
        return summarySize;
    }

    int getSummarySizeLarge() {
        return summarySizeLarge;
    }

    int getSummarySizeXLarge() {
        return summarySizeXLarge;
    }

    int getTagSize() {
        return tagSize;
    }

    int getTagSizeLarge() {
        return tagSizeLarge;
    }

    int getTagSizeXLarge() {
        return tagSizeXLarge;
    }

    int getAuthorSize() {
        return authorSize;
    }

    int getAuthorSizeLarge() {
        return authorSizeLarge;
    }

    int getAuthorSizeXLarge() {
        return authorSizeXLarge;
    }

    int getTimeSize() {
        return timeSize;
    }

    int getTimeSizeLarge() {
        return timeSizeLarge;
    }

    int getTimeSizeXLarge() {
        return timeSizeXLarge;
    }

    int getCommentSize() {
        return commentSize;
    }

    int getCommentSizeLarge() {
        return commentSizeLarge;
    }

    int getCommentSizeXLarge() {
        return commentSizeXLarge;
    }

    int getSourceSize() {
        return sourceSize;
    }

    int getSourceSizeLarge() {
        return sourceSizeLarge;
    }

    int getSourceSizeXLarge() {
        return sourceSizeXLarge;
    }

    /**
     * Each color getter passes the stored string and the field's initial literal to
     * ColorUtils.getColor, so both a server value and the default go through the same call.
     */
    String getColorPrimary() {
        return ColorUtils.getColor(colorPrimary, "#f04142");
    }

    String getColorAccent() {
        return ColorUtils.getColor(colorAccent, "#f04142");
    }

    String getColorHighlight() {
        return ColorUtils.getColor(colorHighlight, "#f04142");
    }

    String getColorBackground() {
        return ColorUtils.getColor(colorBackground, "#fff2f2");
    }

    String getColorTabSelected() {
        return ColorUtils.getColor(colorTabSelected, "#f04142");
    }

    String getColorText() {
        return ColorUtils.getColor(colorText, "#222222");
    }

    String getColorShadow() {
        return ColorUtils.getColor(colorShadow, "#0a202225");
    }

    String getColorTextOnDark() {
        return ColorUtils.getColor(colorTextOnDark, "#ffffff");
    }

    String getColorError() {
        return ColorUtils.getColor(colorError, "#ec494c");
    }

    String getColorTitle() {
        return ColorUtils.getColor(colorTitle, "#222222");
    }

    String getColorSubtitle() {
        return ColorUtils.getColor(colorSubtitle, "#999999");
    }

    String getColorHint() {
        return ColorUtils.getColor(colorHint, "#999999");
    }

    String getColorNewsBadge() {
        return ColorUtils.getColor(colorNewsBadge, "#FA3E40");
    }

    /**
     * Same pattern as the other color getters, using the field's initial black literal.
     */
    public String getColorDark() {
        return ColorUtils.getColor(colorDark, "#000000");
    }

    /**
     * Returns the channels for one key when cacheExtras holds a JSONObject under that key,
     * otherwise the shared default or configured list.
     */
    List<ThemeConfig.ChannelItem> getChannelsByKey(String key) {
        JSONObject extra = null;
        // A missing key, a null value or a value of any other type all lead to the fallback below.
        if (cacheExtras.get(key) instanceof JSONObject) {
            extra = (JSONObject) cacheExtras.get(key);
        }
        if (extra == null) {
            // Returns the field itself, not a copy, so changes made by the caller alter the stored
            // channel list.
            return channels;
        }
        // The channels are parsed from the extra object on every call; nothing is cached here.
        return ConfigParser.parseChannels(extra);
    }

    int getNewsTitleSize() {
        return newsTitleSize;
    }

    int getNewsSummarySize() {
        return newsSummarySize;
    }

    int getNewsTagSize() {
        return newsTagSize;
    }

    int getNewsAuthorSize() {
        return newsAuthorSize;
    }

    int getNewsTimeSize() {
        return newsTimeSize;
    }

    int getNewsCommentSize() {
        return newsCommentSize;
    }

    int getNewsSourceSize() {
        return newsSourceSize;
    }

    int getNewsSpacing() {
        return newsSpacing;
    }

    int getNewsPadding() {
        return newsPadding;
    }

    int getRefreshMode() {
        return refreshMode;
    }

    int getLoadMode() {
        return loadMode;
    }

    int getPullMode() {
        return pullMode;
    }

    int getRefreshSeconds() {
        return refreshSeconds;
    }

    int getPreloadCount() {
        return preloadCount;
    }

    int getFeedStyle() {
        return feedStyle;
    }

    int getListStyle() {
        return listStyle;
    }

    int getMaxTabCount() {
        return maxTabCount;
    }

    int getMinTabCount() {
        return minTabCount;
    }

    /**
     * The new style lasts only until the next applyConfig carrying a LayoutConfig.
     */
    void setFeedStyle(int feedStyle) {
        if (this.feedStyle != feedStyle) {
            this.feedStyle = feedStyle;
        }
    }

    void setListStyle(int listStyle) {
        if (this.listStyle != listStyle) {
            this.listStyle = listStyle;
        }
    }

    int getDefaultTab() {
        return defaultTab;
    }

    int getTabStyle() {
        return tabStyle;
    }

    int getEnableAd() {
        return enableAd;
    }

    int getEnableVideo() {
        return enableVideo;
    }

    int getEnableComment() {
        return enableComment;
    }

    int getEnableShare() {
        return enableShare;
    }

    int getEnableLike() {
        return enableLike;
    }

    int getEnableFollow() {
        return enableFollow;
    }

    int getEnableDownload() {
        return enableDownload;
    }

    int getEnableRecommend() {
        return enableRecommend;
    }

    int getBottomBarStyle() {
        return bottomBarStyle;
    }

    int getEnableOffline() {
        return enableOffline;
    }

    int getEnableLocation() {
        return enableLocation;
    }

    int getEnableNotification() {
        return enableNotification;
    }

    int getEnableTopBar() {
        return enableTopBar;
    }

    int getEnableSearch() {
        return enableSearch;
    }

    int getEnableHistory() {
        return enableHistory;
    }

    int getBottomTabSize() {
        return bottomTabSize;
    }

    int getBottomIconSize() {
        return bottomIconSize;
    }

    int getPrefetchDepth() {
        return prefetchDepth;
    }

    int getPageLimit() {
        return pageLimit;
    }

    int getListCacheLimit() {
        return listCacheLimit;
    }

    int getRequestTimeout() {
        return requestTimeout;
    }

    /**
     * Converts MB to bytes, with 500 MB (524,288,000 bytes) used for any value of -1 or lower.
     */
    int getImageCacheBytes() {
        // The default -1 lands here, so without a config the image cache size is 524,288,000
        // bytes.
        if (imageCacheMb <= -1) {
            return 500 * 1024 * 1024; // 500MB
        }
        // For example, 200 MB gives 209,715,200 bytes and 0 gives 0. Values up to 2047 stay within
        // int range.
        return imageCacheMb * 1024 * 1024;
    }

    int getVideoCacheBytes() {
        if (videoCacheMb <= -1) {
            return 500 * 1024 * 1024; // 500MB
        }
        return videoCacheMb * 1024 * 1024;
    }

    int getFeedCacheBytes() {
        if (feedCacheMb <= -1) {
            return 500 * 1024 * 1024; // 500MB
        }
        return feedCacheMb * 1024 * 1024;
    }

    int getDetailCacheBytes() {
        if (detailCacheMb <= -1) {
            return 500 * 1024 * 1024; // 500MB
        }
        return detailCacheMb * 1024 * 1024;
    }

    int getCommentCacheBytes() {
        if (commentCacheMb <= -1) {
            return 500 * 1024 * 1024; // 500MB
        }
        return commentCacheMb * 1024 * 1024;
    }

    /**
     * Only negative values fall back to 1440; zero is returned as 0.
     */
    int getCacheExpireMinutes() {
        if (cacheExpireMinutes < 0) {
            return 1440;
        }
        return cacheExpireMinutes;
    }

    int getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Returns null until setUserKey has been called on this instance.
     */
    String getUserKey() {
        return userKey;
    }

    void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Initialized from ConfigManager when the object is created, default 1; applyConfig never
     * changes it.
     */
    int getPersonalRec() {
        return personalRec;
    }

    /**
     * Updates the field and writes the same value to ConfigManager, so the next instance starts
     * with it.
     */
    void setPersonalRec(int personalRec) {
        this.personalRec = personalRec;
        ConfigManager.getInstance().putInt("personalRec", personalRec);
    }

    /**
     * May be the list object held by a FeatureConfig after applyFeatureConfig, not one owned here.
     */
    List<String> getFilterKeywords() {
        return filterKeywords;
    }

    /**
     * Always positive, because applyCacheConfig replaces non-positive input with 25.
     */
    public int getPageSize() {
        return pageSize;
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /**
     * Stays within (0, 1] for the same reason.
     */
    public double getPrefetchRatio() {
        return prefetchRatio;
    }

    public int getEnableAutoRefresh() {
        return enableAutoRefresh;
    }

    /**
     * Changes only the in-memory flag; the next FeatureConfig applied overwrites it.
     */
    public void setEnableAutoRefresh(int enableAutoRefresh) {
        this.enableAutoRefresh = enableAutoRefresh;
    }

    public int getEnableAnimation() {
        return enableAnimation;
    }

    public long getAutoRefreshIntervalMs() {
        return autoRefreshIntervalMs;
    }

    public int getTabBarHeight() {
        return tabBarHeight;
    }
}
