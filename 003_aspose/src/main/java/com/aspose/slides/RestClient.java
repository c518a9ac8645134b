/*
 * Sends an HTTP request to a base URL plus a resource path over HttpsURLConnection and returns the
 * response body as text. create builds a client, strips one trailing slash from the base URL and
 * records the client in the static lastClient. execute appends query parameters and lets the
 * RequestSigner sign the URL for GET or the body for POST and PUT. It then reads the whole body
 * and, for GET, requires the server to echo the nonce and send a signature equal to the signer's
 * signature over body, timestamp and GUID. Failures surface as RestException with a status or
 * internal code, or as IllegalStateException when no status can be read.
 */
package com.aspose.slides;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTPS REST client that signs requests and verifies signed responses.
 */
class RestClient {
    private String baseUrl = null;
    private RequestSigner signer  = null;
    /**
     * The field is static, so setSecure on any instance sets the value seen by all instances.
     */
    private static boolean secure;


    /**
     * Holds the client from the most recent create call and is overwritten by each call.
     */
    private static RestClient lastClient = null;

    protected static String methodPost = "POST";
    protected static String methodGet = "GET";
    protected static String methodPut = "PUT";
    protected static String methodDelete = "DELETE";


    public static RestClient create(RequestSigner requestSigner, String baseUrl, boolean secure) {
        RestClient client = new RestClient();
        client.setSigner(requestSigner);
        if (baseUrl != null && baseUrl.length() > 0) {
            if ("/".equals(baseUrl.substring(baseUrl.length() - 1)))
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            client.setBaseUrl(baseUrl);
        }
        client.setSecure(secure);

        lastClient = client;
        return client;
    }

    private void setSigner(RequestSigner requestSigner) {
        signer = requestSigner;
    }

    private String getBaseUrl() {
        return this.baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String execute(String resourceUrl, String method, Map<String, String> queryParams, String postData, Map<String, String> headerParams) throws RestException {
        if (getBaseUrl() == null || getBaseUrl().length() == 0) {
            String[] tokens = new String[1];
            tokens[0] = getBaseUrl();
            throw new RestException(1005, tokens);
        }

        StringBuilder url = new StringBuilder(getBaseUrl()).append(resourceUrl);

        // Parameters are appended unencoded in the map's iteration order, "?" before the first and
        // "&" before the rest: {a=1, b=2} in that order gives "?a=1&b=2". queryParams must not be
        // null.
        if (queryParams.keySet().size() > 0) {
            boolean first = true;
            String delimeter = "?";
            for (String key : queryParams.keySet()) {
                if (!first)
                    delimeter = "&";
                else
                    first = false;
                url.append(delimeter).append(key).append("=").append(queryParams.get(key));
            }
        }
        Map<String, String> mappedHeaders = new HashMap<String, String>();
        // Only GET is signed here; POST and PUT are signed over their body in writeRequest.
        if(method.equals(methodGet) && signer != null) {
            signer.sign(url, mappedHeaders);
        }



        URL serviceUrl = null;
        try {
            serviceUrl = new URL(url.toString());
        } catch (Exception e1) {
            throw new RestException(0, e1.getMessage());
        }

        String guid = UUID.randomUUID().toString();

        // The timestamp has month, day, two-digit year, 12-hour hour and minute, so it changes
        // once a minute; the GUID makes each nonce unique.
        SimpleDateFormat df = new SimpleDateFormat("MMddyyhhmm");
        Calendar calendar = Calendar.getInstance();

        String timestamp = df.format(calendar.getTime());
        String nonce = timestamp + "," + guid;

        HttpsURLConnection client = null;


        try {
            client = (HttpsURLConnection) serviceUrl.openConnection();
            // A timeout of zero makes the connect wait indefinitely.
            client.setConnectTimeout(0);
            client.setRequestProperty("Content-Type", "application/xml");
            client.setRequestProperty("User-agent", UserAgentProvider.getUserAgent());


            if (method.equals(methodGet)) {


                client.setRequestProperty("nonce", nonce);


                client.setRequestMethod("GET");
            } else if (method.equals(methodPost)) {
                String sigData = postData;
                // Signature headers must be set before getOutputStream, because request properties
                // cannot be changed once the connection is open.
                writeRequest(mappedHeaders, client, sigData);

                client.setRequestMethod("POST");
                client.setDoOutput(true);
                OutputStream os = client.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(sigData);
                writer.flush();
                writer.close();
                os.close();
            } else if (method.equals(methodPut)) {
                String sigData = postData;
                writeRequest(mappedHeaders, client, sigData);

                client.setRequestMethod("PUT");
                client.setDoOutput(true);
                OutputStream os = client.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(sigData);
                writer.flush();
                writer.close();
                os.close();
            } else if (method.equals(methodDelete)) {
                client.setRequestMethod("DELETE");
            }

            String documentText;

            // For error statuses (400 and above) getInputStream throws IOException, so those
            // responses go to the IOException handler rather than the status check below.
            InputStream response = client.getInputStream();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];

            int read;

            while ((read = response.read(buffer, 0, buffer.length)) != -1) {

                baos.write(buffer, 0, read);
            }

            baos.flush();
            byte[] resultBuf = baos.toByteArray();
            response.close();
            baos.close();

            int responseCode = client.getResponseCode();

            // Only 200, 201 and 202 are accepted; any other code that gets here, such as 204, is
            // thrown with the body text as the message.
            if (responseCode != 200 && responseCode != 202 && responseCode != 201) {
                String content = new String(resultBuf, "utf8");
                throw new RestException(responseCode, new String(content));
            } else {
                documentText = new String(resultBuf, "utf8");
            }

            // The verified bytes are the body, then the timestamp, then the GUID, with no comma
            // between them, unlike the nonce header: body "ok", timestamp T and GUID G give the
            // bytes of "ok" + T + G.
            if (method.equals(methodGet)) {
                String afterNonce = client.getHeaderField("nonce");
                if(afterNonce == null || !afterNonce.equals(nonce)) {
                    throw new RestException(401, "not allowed");
                }
                String signatureResponceStr = client.getHeaderField("signature");
                if(signatureResponceStr == null) {
                    throw new RestException(401, "not allowed");
                }

                byte[] dataToVerify = documentText.getBytes("utf8");
                if(dataToVerify == null) {
                    throw new RestException(401, "not allowed");
                }
                byte[] nonceData = timestamp.getBytes("utf8");
                byte[] NonceGuid = guid.getBytes("utf8");
                byte[] data = new byte[dataToVerify.length + nonceData.length + NonceGuid.length];
                System.arraycopy(dataToVerify, 0, data, 0, dataToVerify.length);
                System.arraycopy(nonceData, 0, data, dataToVerify.length, nonceData.length);
                System.arraycopy(NonceGuid, 0, data, dataToVerify.length + nonceData.length, NonceGuid.length);


                // A GET sent without a signer is still made, but its response is rejected here
                // with 401 after the body has been read.
                if(signer == null) {
                    throw new RestException(401, "not allowed");
                }

                String expectedSignature = signer.signBytes(data);
                if(!expectedSignature.equals(signatureResponceStr))
                    throw new RestException(401, "not allowed");
            }

            return documentText;
        } catch (RestException ex) {
            throw ex;
        }
            catch (IOException ioex) {
            // client is null only if openConnection failed; otherwise the status code is read to
            // report it, and if that also fails both messages are joined with CRLF.
            if (client != null) {
                try {
                    int responseCode = client.getResponseCode();
                    throw new RestException(responseCode, ioex.getMessage());
                } catch (IOException e) {
                    throw new IllegalStateException(ioex.getMessage() + "\r\n" + e.getMessage());
                }
            } else
                throw new IllegalStateException(ioex.getMessage());
        } catch (Exception e) {
            // Other failures, such as the ClassCastException from an http URL whose connection is
            // not an HttpsURLConnection, are reported as code 999.
            throw new RestException(999, e.getMessage());
        }
    }



    /**
     * Clears the map, signs a copy of the body and copies every resulting header onto the
     * connection; it does nothing when there is no signer.
     */
    private void writeRequest(Map<String, String> mappedHeaders, HttpsURLConnection client, Object sigData) {

        if (signer != null) {
            mappedHeaders.clear();
            signer.sign(new StringBuilder((String) sigData), mappedHeaders);
            for (String key : mappedHeaders.keySet()) {
                client.setRequestProperty(key, mappedHeaders.get(key));
            }

        }
    }




    public static String emptyIfNull(final String value) {
        // A null value becomes "" and any other value is returned as given.
        return identity(value != null ? value : "");
    }

    /**
     * String conversion
     * @param value
     * @return
     */
    public static String fromLong(final Long value) {
        // A null value throws NullPointerException from toString.
        return identity(value.toString());
    }

    private static String identity(final String value) {
        return value;
    }

    public void setSecure(boolean value) {
        // Writes the static field, so the value applies to every RestClient.
        secure = value;
    }
}
