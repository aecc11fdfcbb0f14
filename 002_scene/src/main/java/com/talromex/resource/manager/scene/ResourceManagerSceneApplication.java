/*
 * Starts the scene service as a Spring Boot application with Swagger 2 documentation enabled. It
 * also adds two beans to the context: a default RestTemplate for outgoing HTTP calls and a
 * JdbcTemplate built over the context's DataSource.
 */
package com.talromex.resource.manager.scene;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@EnableSwagger2
@SpringBootApplication
public class ResourceManagerSceneApplication {

	public static void main(String[] args) {
		SpringApplication.run(ResourceManagerSceneApplication.class, args);
	}


	@Bean
	public RestTemplate restTemplate() {
		return new RestTemplate();
	}

	/**
	 * The JdbcTemplate that SceneDao and Utils inject by the name "JdbcTemplate".
	 */
	@Bean(name = "JdbcTemplate")
	public JdbcTemplate jdbcTemplate(DataSource dataSource) {
		// Spring supplies the DataSource argument from the application context when it calls this
		// factory method.
		return new JdbcTemplate(dataSource);
	}
}
