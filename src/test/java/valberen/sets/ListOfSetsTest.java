/*
 * Checks the shipped picture sets: the list holds two sets, each with 32 images that Images can
 * load, plus a title image. It also checks that the list still loads when every resource stream
 * reports no bytes available, as a stream served over a network can.
 */
package valberen.sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.junit.Test;

/**
 * The shipped picture sets load as the program loads them.
 */
public class ListOfSetsTest {

    /**
     * Both sets are listed, each with 32 pictures and a title image.
     */
    @Test
    public void shippedSetsLoad(){
        ListOfSets listOfSets = new ListOfSets();
        assertEquals(2, listOfSets.getSetsCount());
        Images images = new Images();
        for(int i=0; i<listOfSets.getSetsCount(); i++){
            Set set = listOfSets.getPictureSet(i);
            assertEquals(32, set.getImageCount());
            images.load(set);
            for(int j=0; j<set.getImageCount(); j++){
                assertNotNull(set.getName() + " " + j, images.getImage(j)); // NOI18N
            }
            assertNotNull(images.getTitleImage());
        }
    }

    /**
     * The whole list is read from a resource stream that has no data ready yet,
     * as one served over a network.
     */
    @Test
    public void setsLoadFromStreamNotReady() throws Exception{
        URL classes = ListOfSets.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent makes this loader define ListOfSets and every class it uses, so their
        // resource lookups pass through the findResource below instead of the test's class path.
        ClassLoader loader = new URLClassLoader(new URL[]{classes}, null){
            @Override
            public URL findResource(String name){
                final URL resource = super.findResource(name);
                try {
                    // Each found resource keeps its address but gets a handler whose connection
                    // reads the real resource through a wrapping stream.
                    return resource == null ? null : new URL(null, resource.toString(), new URLStreamHandler(){
                        @Override
                        protected URLConnection openConnection(URL u){
                            return new URLConnection(u){
                                @Override
                                public void connect(){
                                }

                                @Override
                                public InputStream getInputStream() throws IOException{
                                    return new FilterInputStream(resource.openStream()){
                                        @Override
                                        public int available(){
                                            // Reads still return every byte; only available()
                                            // reports that nothing is ready.
                                            return 0;
                                        }
                                    };
                                }
                            };
                        }
                    });
                }
                catch (IOException ex) {
                    throw new RuntimeException(ex);
                }
            }
        };
        // Reflection is needed because this ListOfSets is a different class from the one the test
        // was compiled against, so it cannot be cast to it.
        Object listOfSets = loader.loadClass("valberen.sets.ListOfSets").getConstructor().newInstance(); // NOI18N
        assertEquals(2, listOfSets.getClass().getMethod("getSetsCount").invoke(listOfSets)); // NOI18N
    }
}
