/*
 * Builds one Retrofit instance for plain-string requests, backed by an OkHttp client, and hands
 * out service proxies from it. ApiClientBuilder collects a base URL and three timeouts; build()
 * passes the builder to the private constructor, which copies those values and then calls
 * initClients once. create() relies on the retrofit field that call sets. Every request goes
 * through LoggingInterceptor, and TLS uses SslHelper's configuration with no bundled certificates
 * or client keys, so servers are checked against the platform trust store.
 */
package app.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
  /**
   * Ten seconds in milliseconds (1000 * 10 = 10000), used for each timeout the builder leaves
   * unset.
   */
  private static final long DEFAULT_TIMEOUT_MS = 1000 * 10;
  
  private static Context appContext;
  
  private String baseUrl;
  
  private long connectTimeout;
  private long readTimeout;
  private long writeTimeout;
  
  private OkHttpClient okHttpClient;
  private Retrofit retrofit;
  
  
  private void initClients() {
    // Three null arguments mean no extra certificates and no client key store, so the config
    // carries the platform's default X509 trust manager.
    SslHelper.SslSocketConfig sslSocketConfig = SslHelper.createSocketConfig(null, null, null);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    
    // All three timeouts are applied in milliseconds, the default included.
    okHttpClient = builder
        .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        .addInterceptor(new LoggingInterceptor())
        .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        .sslSocketFactory(sslSocketConfig.socketFactory, sslSocketConfig.trustManager)
        .build();
    
    // A null base URL falls back to the static ApiConfig.gatewayUrl field, not getGatewayUrl(), so
    // a URL saved in preferences is not consulted here; Retrofit rejects a base URL that does not
    // end in '/'.
    retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl != null ? baseUrl : ApiConfig.gatewayUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(okHttpClient)
        .build();
  }

  /**
   * Each call returns a new proxy whose methods send requests through the shared OkHttp client
   * built in initClients.
   */
  public <T> T create(final Class<T> service) {
    return retrofit.create(service);
  }
  
  private ApiClient(final ApiClientBuilder builder) {
    this.connectTimeout = ApiClientBuilder.getConnectTimeout(builder);
    this.readTimeout = ApiClientBuilder.getReadTimeout(builder);
    this.writeTimeout = ApiClientBuilder.getWriteTimeout(builder);
    this.baseUrl = ApiClientBuilder.getBaseUrl(builder);
    // Must stay last: initClients reads every field copied above.
    initClients();
  }
  
  /**
   * Setters return the builder for chaining; each build() makes a separate ApiClient with its own
   * OkHttp client.
   */
  public static final class ApiClientBuilder {
    private String baseUrl;
    private long connectTimeout = DEFAULT_TIMEOUT_MS;
    private long readTimeout = DEFAULT_TIMEOUT_MS;
    private long writeTimeout = DEFAULT_TIMEOUT_MS;
    
    public ApiClientBuilder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }
    
    public ApiClient build() {
      return new ApiClient(this);
    }
  
    public ApiClientBuilder setConnectTimeout(long connectTimeout) {
      this.connectTimeout = connectTimeout;
      return this;
    }
  
    public ApiClientBuilder setReadTimeout(long readTimeout) {
      this.readTimeout = readTimeout;
      return this;
    }
  
    public ApiClientBuilder setWriteTimeout(long writeTimeout) {
      this.writeTimeout = writeTimeout;
      return this;
    }

    /**
     * These static accessors are how the ApiClient constructor reads the builder's values.
     */
    public static long getConnectTimeout(ApiClientBuilder builder) {
      return builder.connectTimeout;
    }

    public static long getReadTimeout(ApiClientBuilder builder) {
      return builder.readTimeout;
    }

    public static long getWriteTimeout(ApiClientBuilder builder) {
      return builder.writeTimeout;
    }

    public static String getBaseUrl(ApiClientBuilder builder) {
      return builder.baseUrl;
    }
  }
}
