/*
 * Turns a storage file ID of the form group/path/name into its parts and into download URLs.
 * decode splits the ID on "/", Base64-decodes the last segment, and reads three big-endian fields
 * from it: an IPv4 address from bytes 0–3, a seconds value from bytes 4–7 and a size from bytes
 * 12–15. identityToFullUrl strips any leading http(s)://host[:port]/ and builds the URL on the IP
 * decoded from the ID. getFullUrl checks the ID the same way and adds a prefix, while
 * getImgFullURL only adds the configured nginx host. Hosts and ports live in static fields that
 * Spring fills through the instance setters, so static callers see null until the component is
 * created.
 */
package com.talromex.resource.manager.scene.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FastDFSUtil {

    private static String nginxIp;

    private static String nginxPort;
    private static String fdfsPort;
    private static final String IP_FILTER_REG = "^http(s)?://(\\w+\\.)*\\w+(:\\d{0,5})?/"; // 正则过滤要去除的HTTP头

    /**
     * Spring calls these annotated setters on the component instance, which is how the property
     * values reach the static fields read by the static methods.
     */
    @Value("${fdfs.port}")
    public void setFdfsPort(String fdfsPort) {
        FastDFSUtil.fdfsPort = fdfsPort;
    }

    @Value("${fdfs.nginx.ip}")
    public void setNginxIp(String nginxIp) {
        FastDFSUtil.nginxIp = nginxIp;
    }

    @Value("${fdfs.nginx.port}")
    public void setNginxPort(String nginxPort) {
        FastDFSUtil.nginxPort = nginxPort;
    }

    /**
     * @param strs
     * @param delimeter 分隔符
     * @return
     */
    private static String joinStrings(String[] strs, char delimeter) {
        // Requires at least one element: on an empty array the buffer stays empty and
        // deleteCharAt(-1) throws.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strs.length; i++) {
            sb.append(strs[i]).append(delimeter);
        }
        sb.deleteCharAt(sb.length() - 1); // 去除最后一个delimeter
        return sb.toString();
    }

    /**
     * 将int字段的byte类型直接显示成ip或时间戳
     *
     * @param bytes
     * @param delimeter
     * @return
     */
    private static String joinBytes(byte[] bytes, char delimeter) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF prints each byte as unsigned, so a byte of -64 appears as 192.
            sb.append(bytes[i] & 0xFF).append(delimeter);
        }
        sb.deleteCharAt(sb.length() - 1); // 去除最后一个delimeter
        return sb.toString();
    }

    /**
     * @param id
     * @return
     */
    public static Map<String, Object> decode(String id) {
        // The ID needs at least three segments: with two, the path range is empty and joinStrings
        // throws; with one, copyOfRange(args, 1, 0) throws.
        String[] args = id.split("/");
        Map<String, Object> attributes = new HashMap<>();

        String name = args[args.length - 1]; // 文件元信息
        String group = args[0]; // 文件组名
        String path = joinStrings(Arrays.copyOfRange(args, 1, args.length - 1), '/'); // 文件路径

        byte[] bytes;
        try {
            // Maps the URL-safe alphabet back to standard Base64 before decoding: "-" becomes "+",
            // "_" becomes "/", and "." becomes the "=" padding.
            bytes = Base64.decodeBase64(name.replace("-", "+").replace("_", "/").replace(".", "="));
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("不合法的fastdfs ID");
        }

        byte[] serverBytes = Arrays.copyOfRange(bytes, 0, 4);
        String server = joinBytes(serverBytes, '.');
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        bb.order(ByteOrder.BIG_ENDIAN);

        // The decoded name must be at least 16 bytes long, or getInt(12) throws
        // IndexOutOfBoundsException. Multiplying by 1000L does the arithmetic in long, because any
        // seconds value above 2,147,483 would overflow int once multiplied by 1000.
        long time = bb.getInt(4) * 1000L;
        // getInt is signed, so the widened long is negative when the top bit of bytes 12–15 is
        // set.
        long size = bb.getInt(12);

        // 存入attributes
        attributes.put("id", id);
        attributes.put("name", name);
        attributes.put("group", group);
        attributes.put("path", path);
        attributes.put("server", server);
        attributes.put("time", time);
        attributes.put("size", size);

        return attributes;
    }

    /**
     * 根据文件对应id生成文件的完整URL
     *
     * @param id
     */
    public static String identityToFullUrl(String id) {
        // Uses the fdfs.port property; before Spring injects it, fdfsPort is null and the URL
        // contains "null" as the port.
        return identityToFullUrl(id, fdfsPort);
    }

    /**
     * 根据文件对应id生成文件的完整URL
     *
     * @param id
     */
    public static String identityToFullUrl(String id, Integer port) {
        // A null port throws NullPointerException here.
        return identityToFullUrl(id, port.toString());
    }

    /**
     * 根据文件对应id生成文件的完整URL
     *
     * @param id
     */
    public static String identityToFullUrl(String id, String port) {
        // Utils.isEmpty treats null and strings made only of spaces, CR and LF as empty, so those
        // IDs yield "" instead of a URL.
        if (Utils.isEmpty(id)) {
            return "";
        }
        if (id.startsWith("http")) {
            id = id.replaceFirst(IP_FILTER_REG, "");
        }
        Map<String, Object> attrMap = decode(id);
        String ip = attrMap.get("server").toString();
        // The host comes from the address decoded out of the ID, not from the nginx settings.
        return "http://" + ip + ":" + port + "/" + id;
    }

    /**
     * 根据文件对应id+自定义prefix生成文件的完整URL
     *
     * @param id
     */
    public static String getFullUrl(String id, String fdfsPrefix) {
        if (Utils.isEmpty(id)) {
            return "";
        }
        if (id.startsWith("http")) {
            id = id.replaceFirst(IP_FILTER_REG, "");
        }
        // The decoded map is discarded; the call's only effect is that a malformed ID throws here
        // before any URL is returned.
        decode(id);
        return fdfsPrefix + id;
    }

    /**
     * 根据fdfsPath获得nginx访问路径
     *
     * @param fdFsPath
     * @return
     */
    public static String getImgFullURL(String fdFsPath) {
        StringBuffer urlPrefix = new StringBuffer("http://");
        // Unlike the other builders, this one neither strips a host nor decodes the path; it takes
        // the nginx IP and port from configuration.
        urlPrefix.append(FastDFSUtil.nginxIp).append(":").append(FastDFSUtil.nginxPort).append("/");
        return urlPrefix + fdFsPath;
    }

}
