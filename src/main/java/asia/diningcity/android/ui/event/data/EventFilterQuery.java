/*
 * Query for filter options by region and project, with value equality. Both equals and hashCode
 * first defer to PageQuery and then compare the two strings, treating two nulls as equal.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.vm.page.PageQuery;

public class EventFilterQuery extends PageQuery {

   public String region;
   public String project;


   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof EventFilterQuery)) {
         return false;
      } else {
         EventFilterQuery query = (EventFilterQuery)other;
         // The superclass check runs after the type check, so the PageQuery fields must match as
         // well.
         if(!super.equals(other)) {
            return false;
         } else {
            String mine = this.region;
            String theirs = query.region;
            regionMatches: {
               if(mine == null) {
                  if(theirs == null) {
                     break regionMatches;
                  }
               } else if(mine.equals(theirs)) {
                  break regionMatches;
               }

               return false;
            }

            mine = this.project;
            theirs = query.project;
            if(mine == null) {
               if(theirs == null) {
                  return true;
               }
            } else if(mine.equals(theirs)) {
               return true;
            }

            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int superHash = super.hashCode();
      String value = this.region;
      // A null field hashes as 43. With a super hash of 1 and both fields null, the result is
      // (1*59+43)*59+43 = 6061.
      int projectHash = 43;
      int regionHash;
      if(value == null) {
         regionHash = 43;
      } else {
         regionHash = value.hashCode();
      }

      value = this.project;
      if(value != null) {
         projectHash = value.hashCode();
      }

      return (superHash * 59 + regionHash) * 59 + projectHash;
   }

   @Override
   public final String toString() {
      // Only region and project appear in the output, not PageQuery's fields.
      StringBuilder builder = new StringBuilder("EventFilterQuery(region=");
      StringBuilder withProject = builder.append(this.region).append(", project=");
      return withProject.append(this.project).append(")").toString();
   }
}
