/*
 * Lists the categories of the system dictionary. Each constant binds a kind string to a
 * human-readable Chinese description of that category. The kind string is the value other code
 * would match or send, while describe is free text; both are fixed by the constant's declaration
 * and read back through the two getters. Most kind strings are PascalCase names ending in Type,
 * but some differ, such as Boolean, IDType and enPassportType (which starts with a lowercase
 * letter), so any comparison against them must use the exact spelling and case. The enum declares
 * no lookup from a kind string back to a constant, so callers who hold only a kind must search the
 * values themselves.
 */
package com.talromex.pci.common.dict;

/**
 * 系统字典的枚举类型
 *
 */
public enum SysDictEnum {
    /**
     * 行政区划
     */
    ADMINISTRATIVE_DISTRICTS("AdministrativeDistricts", "行政区划"),

    /**
     * 视频图像数据来源
     */
    DATA_SOURCE_TYPE("DataSourceType", "视频图像数据来源"),

    /**
     * 音频编码格式
     */
    AUDIO_CODE_FORMAT_TYPE("AudioCodeFormatType", "音频编码格式"),

    /**
     * 视频编码格式
     */
    VIDEO_CODE_FORMAT_TYPE("VideoCodeFormatType", "视频编码格式"),

    /**
     * 颜色
     */
    COLOR_TYPE("ColorType", "颜色"),

    /**
     * 密级代码
     */
    SECRET_LEVEL_TYPE("SecretLevelType", "密级代码"),

    /**
     * 质量等级
     */
    QUALITY_GRADE_TYPE("QualityGradeType", "质量等级"),

    /**
     * 垂直拍摄方向
     */
    VERTICAL_SHOT_TYPE("VerticalShotType", "垂直拍摄方向"),

    /**
     * 发型
     */
    HAIR_STYLE_TYPE("HairStyleType", "发型"),

    /**
     * 姿态
     */
    POSTURE_TYPE("PostureType", "姿态"),

    /**
     * 人的状态
     */
    PERSON_STATUS_TYPE("PersonStatusType", "人的状态"),

    /**
     * 习惯动作
     */
    HABITUAL_ACTION_TYPE("HabitualActionType", "习惯动作"),

    /**
     * 行为
     */
    BEHAVIOR_TYPE("BehaviorType", "行为"),

    /**
     * 附属物
     */
    APPENDAGE_TYPE("AppendageType", "附属物"),

    /**
     * 帽子款式
     */
    HAT_STYLE_TYPE("HatStyleType", "帽子款式"),

    /**
     * 眼镜款式
     */
    GLASSES_STYLE_TYPE("GlassesStyleType", "眼镜款式"),

    /**
     * 包款式
     */
    BAG_STYLE_TYPE("BagStyleType", "包款式"),

    /**
     * 上衣款式
     */
    COAT_STYLE_TYPE("CoatStyleType", "上衣款式"),

    /**
     * 上衣长度
     */
    COAT_LENGTH_TYPE("CoatLengthType", "上衣长度"),

    /**
     * 裤子款式
     */
    PANTS_STYLE_TYPE("PantsStyleType", "裤子款式"),

    /**
     * 裤子长度
     */
    PANTS_LENGTH_TYPE("PantsLengthType", "裤子长度"),

    /**
     * 鞋子款式
     */
    SHOES_STYLE_TYPE("ShoesStyleType", "鞋子款式"),

    /**
     * 二值逻辑
     */
    BOOLEAN("Boolean", "二值逻辑"),

    /**
     * 贴膜颜色
     */
    AUTO_FOIL_COLOR_TYPE("AutoFoilColorType", "贴膜颜色"),

    /**
     * 撞痕信息
     */
    DENT_INFO_TYPE("DentInfoType", "撞痕信息"),

    /**
     * 车前部物品类型
     */
    FRONT_THING_TYPE("FrontThingType", "车前部物品类型"),

    /**
     * 车后部物品类型
     */
    REAR_THING_TYPE("RearThingType", "车后部物品类型"),

    /**
     * 物品性质
     */
    THING_PROPERTY_TYPE("ThingPropertyType", "物品性质"),

    /**
     * 现场图示
     */
    ILLUSTRATION_TYPE("IllustrationType", "现场图示"),

    /**
     * 现场光线
     */
    ILLUMINATION_TYPE("IlluminationType", "现场光线"),

    /**
     * 现场条件
     */
    FIELD_CONDITION_TYPE("FieldConditionType", "现场条件"),

    /**
     * 现场湿度
     */
    HUMIDITY_TYPE("HumidityType", "现场湿度"),

    /**
     * 密集程度
     */
    DENSE_DEGREE_TYPE("DenseDegreeType", "密集程度"),

    /**
     * 受伤害程度
     */
    INJURED_DEGREE_TYPE("InjuredDegreeType", "受伤害程度"),

    /**
     * 颜色深浅
     */
    VEHICLE_COLOR_DEPTH_TYPE("VehicleColorDepthType", "颜色深浅"),

    /**
     * 道路地形分类
     */
    ROAD_TERRAIN_TYPE("RoadTerrainType", "道路地形分类"),

    /**
     * 在押人员身份
     */
    DETAINEES_IDENTITY_TYPE("DetaineesIdentityType", "在押人员身份"),

    /**
     * 证件类型
     */
    ID_TYPE("IDType", "证件类型"),

    /**
     * 性别
     */
    GENDER_TYPE("GenderType", "性别"),

    /**
     * 号牌种类
     */
    PLATE_CLASS_TYPE("PlateClassType", "号牌种类"),

    /**
     * 护照证件种类
     */
    EN_PASSPORT_TYPE("enPassportType", "护照证件种类"),

    /**
     * 视频格式
     */
    VIDEO_FORMAT_TYPE("VideoFormatType", "视频格式"),

    /**
     * 图片格式
     */
    IMAGE_FORMAT_TYPE("ImageFormatType", "图片格式"),

    /**
     * 车辆品牌代码
     */
    VEHICLE_BRAND_TYPE("VehicleBrandType", "车辆品牌代码"),

    /**
     * 布控范围
     */
    DISPOSITION_RANGE_TYPE("DispositionRangeType", "布控范围"),

    /**
     * 视频图像信息类型
     */
    INFO_TYPE("InfoType", "视频图像信息类型"),

    /**
     * 确认状态
     */
    CONFIRM_STATUS_TYPE("ConfirmStatusType", "确认状态"),

    /**
     * 布控类别
     */
    DISPOSITION_CATEGORY_TYPE("DispositionCategoryType", "布控类别"),

    /**
     * 布控对象名称中属性类型
     */
    PROPERTY_TYPE("PropertyType", "布控对象名称中属性类型"),

    /**
     * 订阅类别
     */
    SUBSCRIBE_DETAIL_TYPE("SubscribeDetailType", "订阅类别"),

    /**
     * 校时模式
     */
    TIME_CORRECT_MODE_TYPE("TimeCorrectModeType", "校时模式"),

    /**
     * 视频图像分析处理事件类型
     */
    EVENT_TYPE("EventType", "视频图像分析处理事件类型"),

    /**
     * 图像类型
     */
    IMAGE_TYPE("ImageType", "图像类型"),

    /**
     * 人脸库类型
     */
    FACE_LIB_TYPE("FaceLibType", "人脸库类型"),

    /**
     * 图片类型
     */
    IMG_SOURCE_TYPE("ImgSourceType", "图片类型"),

    /**
     * 人脸算法类型
     */
    FACE_ALG_TYPE("FaceAlgType", "人脸算法类型"),

    /**
     * 通信运营服务商类型
     */
    COMMUNICATION_OPERATOR_TYPE("CommunicationOperatorType", "通信运营服务商类型"),

    /**
     * 网络类型
     */
    NET_TYPE("NetType", "网络类型"),

    /**
     * 服务场所类型
     */
    SERVICE_PLACE_TYPE("ServicePlaceType", "服务场所类型"),

    /**
     * WiFi证书类型
     */
    WIFI_CERTIFICATE_TYPE("WifiCertificateType", "WiFi证书类型"),

    /**
     * 头发长度类型
     */
    HAIR_LENGTH_TYPE("HairLengthType", "头发长度类型"),

    /**
     * 年龄段
     */
    AGE_GROUP_TYPE("AgeGroupType", "年龄段"),

    /**
     * 名族代码
     */
    ETHIC_CODE_TYPE("EthicCodeType", "名族代码"),

    /**
     * 机动车行驶状态
     */
    DRIVING_STATUS_CODE_TYPE("DrivingStatusCodeType", "机动车行驶状态"),

    /**
     * 位置类型
     */
    PLACE_TYPE("PlaceType", "位置类型"),

    /**
     * 车辆使用性质
     */
    USING_PROPERTIES_CODE_TYPE("UsingPropertiesCodeType", "车辆使用性质");

    /**
     * 字典项分类
     */
    String kind;

    /**
     * 字典项描述
     */
    String describe;

    /**
     * Runs once for each constant when the enum class initializes, storing the two literals from
     * that constant's declaration. As an enum constructor it is implicitly private, so a new
     * category can only be added as another constant in the list above, with its own kind and
     * description.
     */
    SysDictEnum(String kind, String describe) {
        // The kind is stored exactly as written and is not derived from the constant's name; for
        // example ID_TYPE holds IDType and EN_PASSPORT_TYPE holds enPassportType.
        this.kind = kind;
        this.describe = describe;
    }

    /**
     * Returns the category key as currently stored, e.g. ColorType for COLOR_TYPE. The field is
     * package-private and not final, so code in the same package could replace it, and this getter
     * would then return the new value.
     */
    public String getKind() {
        return kind;
    }

    /**
     * Returns the Chinese description stored for the constant, e.g. 颜色 for COLOR_TYPE. Unlike the
     * kind it is free text, so code that identifies a category should compare getKind instead.
     */
    public String getDescribe() {
        return describe;
    }
}
