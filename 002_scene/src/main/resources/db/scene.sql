-- Schema of the scene service (MariaDB): the database and user of application.yml, the tables,
-- and the sequence procedure SP_GET_NEXTVAL. Loading it again keeps the data.
CREATE DATABASE IF NOT EXISTS vplus_scene DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'scene'@'localhost' IDENTIFIED BY 'scene';
CREATE USER IF NOT EXISTS 'scene'@'127.0.0.1' IDENTIFIED BY 'scene';
GRANT ALL PRIVILEGES ON vplus_scene.* TO 'scene'@'localhost';
GRANT ALL PRIVILEGES ON vplus_scene.* TO 'scene'@'127.0.0.1';

USE vplus_scene;

CREATE TABLE IF NOT EXISTS VPLUS_SCENE_INFO (
    SCENE_ID                   BIGINT       NOT NULL PRIMARY KEY,
    NAME                       VARCHAR(200) NOT NULL,
    LEFTUPX                    VARCHAR(10),
    LEFTUPY                    VARCHAR(9),
    RIGHTDOWNX                 VARCHAR(10),
    RIGHTDOWNY                 VARCHAR(9),
    ADDR                       VARCHAR(500),
    DESCRIPTION                VARCHAR(1000),
    ORG_CODE                   VARCHAR(64),
    NODE_FLAG                  VARCHAR(64),
    STATUS                     INT          NOT NULL DEFAULT 1,
    FLOW_STAT_THRESHOLD        INT,
    IS_PERSONFLOW              INT,
    CREATE_TIME                DATETIME,
    UPDATE_TIME                DATETIME,
    FULL_VIEW_CAMERA_ID        VARCHAR(64),
    THUMBNAIL_IMAGE            VARCHAR(500),
    IMPORT_DB_ID               VARCHAR(64),
    SCENE_SORT                 INT,
    PLACE_TYPE                 INT,
    GEOM                       TEXT,
    ORG_NAME                   VARCHAR(200),
    DEPT_CODE                  VARCHAR(64),
    DEPT_NAME                  VARCHAR(200),
    PARENT_SCENE_ID            VARCHAR(64),
    IS_VIRTUAL_SCENE           INT,
    INFO_KIND                  INT,
    SOURCE_ID                  VARCHAR(64),
    DEVICE_ID                  VARCHAR(64),
    BEGIN_TIME                 VARCHAR(32),
    WEATHER_TYPE               VARCHAR(32),
    SCENE_DESCRIBE             VARCHAR(1000),
    SCENE_TYPE                 VARCHAR(32),
    ROAD_ALIGNMENT_TYPE        VARCHAR(32),
    ROAD_TERRAINTYPE           VARCHAR(32),
    ROAD_SURFACE_TYPE          VARCHAR(32),
    ROAD_CODITION_TYPE         VARCHAR(32),
    ROAD_JUNCTION_SECTION_TYPE VARCHAR(32),
    ROAD_LIGHTING_TYPE         VARCHAR(32),
    ILLUSTRATION               VARCHAR(32),
    WIND_DIRECTION             VARCHAR(32),
    ILLUMINATION               VARCHAR(32),
    FIELD_CONDITION            VARCHAR(32),
    TEMPERATURE                DOUBLE,
    HUMIDITY                   VARCHAR(32),
    POPULATION_DENSITY         VARCHAR(32),
    DENSE_DEGREE               VARCHAR(32),
    IMPORTANCE                 INT
);

CREATE TABLE IF NOT EXISTS VPLUS_SCENE_DEVICE (
    SCENE_DEV_ID   VARCHAR(64) NOT NULL PRIMARY KEY,
    SCENE_ID       VARCHAR(64) NOT NULL,
    DEVICE_TYPE    VARCHAR(32) NOT NULL,
    DEVICE_ID      VARCHAR(64) NOT NULL,
    NEED_SPEED     INT,
    NEED_SHOWALARM INT,
    DIRECTION      VARCHAR(32),
    KEY IDX_SCENE_DEVICE_SCENE (SCENE_ID),
    KEY IDX_SCENE_DEVICE_DEVICE (DEVICE_ID)
);

CREATE TABLE IF NOT EXISTS D_TAG (
    TAG_CODE    VARCHAR(64) NOT NULL PRIMARY KEY,
    PARENT_TAG  VARCHAR(64),
    TAG_NAME    VARCHAR(200),
    TAG_CATE    VARCHAR(8),
    TAG_TYPE    VARCHAR(8),
    IS_VALID    VARCHAR(8),
    CREATE_TIME DATETIME
);

-- The devices of the larger system; this service only reads them.
CREATE TABLE IF NOT EXISTS VPLUS_DEVICE (
    DEVICE_ID   VARCHAR(64) NOT NULL PRIMARY KEY,
    DEVICE_NAME VARCHAR(200),
    DEVICE_TYPE VARCHAR(32) NOT NULL,
    ORG_CODE    VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS SYS_SEQUENCE (
    SEQ_NAME      VARCHAR(64) NOT NULL PRIMARY KEY,
    CURRENT_VALUE INT         NOT NULL
);

DROP PROCEDURE IF EXISTS SP_GET_NEXTVAL;
DELIMITER //
-- Reserves `step` values of the named sequence and answers the last one of that block.
CREATE PROCEDURE SP_GET_NEXTVAL(IN table_name VARCHAR(64), IN step INT, OUT nextVal INT)
BEGIN
    INSERT IGNORE INTO SYS_SEQUENCE (SEQ_NAME, CURRENT_VALUE) VALUES (table_name, 0);
    UPDATE SYS_SEQUENCE SET CURRENT_VALUE = LAST_INSERT_ID(CURRENT_VALUE + step) WHERE SEQ_NAME = table_name;
    SET nextVal = LAST_INSERT_ID();
END //
DELIMITER ;
