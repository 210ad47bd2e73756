// Bridge: generated short name of the banner slider's image loading service; hands on to ss.com.bannerslider.ImageLoadingService (stand-in in stubs/).
package bb;

public interface b extends ss.com.bannerslider.ImageLoadingService {
}
