package app.net;

import java.io.IOException;

import wb.c_2;
import wb.e_2;
import wb.s_2;

public abstract class StringCallback implements e_2<String> {

  @Override
  public void a(c_2<String> call, s_2<String> response) {
    // Only status 200 counts as success; any other code passes the error body text to onError.
    if (response.b() == 200) {
      onSuccess(response.a());
    } else {
      try {
        onError(new Throwable(response.e().z0()));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void b(c_2<String> call, Throwable t) {
    onError(t);
  }

  public abstract void onSuccess(String response);
  public abstract void onError(Throwable throwable);
}
