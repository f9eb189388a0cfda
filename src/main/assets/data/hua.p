hua
- Image Path -
dot_hua.png
