tan
- Image Path -
dot_tan.png
