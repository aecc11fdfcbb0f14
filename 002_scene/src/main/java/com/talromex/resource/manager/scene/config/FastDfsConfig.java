/*
 * Wires the FastDFS client into the Spring context by importing the library's client configuration
 * and scanning its service package; MBean export skips beans already registered instead of
 * failing.
 */
package com.talromex.resource.manager.scene.config;

import com.github.tobato.fastdfs.FdfsClientConfig;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableMBeanExport;
import org.springframework.context.annotation.Import;
import org.springframework.jmx.support.RegistrationPolicy;

@Configuration
@Import(FdfsClientConfig.class)
@ComponentScan(value = "com.github.tobato.fastdfs.service") // 组件扫描
@EnableMBeanExport(registration = RegistrationPolicy.IGNORE_EXISTING)
public class FastDfsConfig {

}
