package valberen.sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
}
