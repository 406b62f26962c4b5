/*
 * Defines the int codes for the log type, for who produced a log and for the program type, with
 * enums that wrap the same ints so that LogBean can take either form. Each enum's getter returns
 * exactly the int constant it was built from.
 */
package com.android.yfc.constant;

/**
 * 日志相关常量
 */
public interface LogConstant {

    int TYPE_PAGE = 1;//页面日志

    int TYPE_OPERATE = 2;//操作日志
    int TYPE_API = 3;//掉用接口日志

    int TYPE_CONTROL_PANEL = 4;//控制台日志
    int TYPE_ERROR = 5;//程序错误日志
    int TYPE_HEART_BEAT = 6;//心跳数据

    /**
     * Store the wrapped value, not ordinal(): TYPE_PAGE has ordinal 0 but value 1.
     */
    enum Type {
        TYPE_PAGE(LogConstant.TYPE_PAGE),//页面日志
        TYPE_OPERATE(LogConstant.TYPE_OPERATE),//操作日志
        TYPE_API(LogConstant.TYPE_API),//掉用接口日志
        TYPE_CONTROL_PANEL(LogConstant.TYPE_CONTROL_PANEL),//控制台日志
        TYPE_ERROR(LogConstant.TYPE_ERROR),//程序错误日志
        TYPE_HEART_BEAT(LogConstant.TYPE_HEART_BEAT);

        private int type;

        Type(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    int GENERATION_TYPE_UNKNOW = 0;//未设置
    int GENERATION_TYPE_PROGRAM = 1;//程序生成
    int GENERATION_TYPE_LOGIN_USER = 2;//登录用户操作
    int GENERATION_TYPE_UNLOGGED_USER = 3;//未登录用户操作

    enum GenerationType {
        GENERATION_TYPE_UNKNOW(LogConstant.GENERATION_TYPE_UNKNOW),//未设置
        GENERATION_TYPE_PROGRAM(LogConstant.GENERATION_TYPE_PROGRAM),//程序生成
        GENERATION_TYPE_LOGIN_USER(LogConstant.GENERATION_TYPE_LOGIN_USER),//登录用户操作
        GENERATION_TYPE_UNLOGGED_USER(LogConstant.GENERATION_TYPE_UNLOGGED_USER);//未登录用户操作

        private int generationType;

        GenerationType(int generationType) {
            this.generationType = generationType;
        }

        public int getGenerationType() {
            return generationType;
        }
    }

    int PROGRAM_TYPE_UNKNOW = -1;//未设置
    int PROGRAM_TYPE_RECYCLING = 1;
    int PROGRAM_TYPE_TWOCLASSIFICATION = 1;
    int PROGRAM_TYPE_HLS = 2;

    /**
     * Wraps only HLS, so LogBean's enum constructor can only record 2; any other program type
     * needs the int constructor.
     */
    enum ProgramType {
        PROGRAM_TYPE_HLS(LogConstant.PROGRAM_TYPE_HLS);

        private int programType;

        ProgramType(int programType) {
            this.programType = programType;
        }

        public int getProgramType() {
            return programType;
        }
    }

}
